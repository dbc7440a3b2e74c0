package com.alrilio.allvideodownloaderxenstudio.helper.facebook_helper;

import app.browser.GeneralWebView;

import android.app.Activity;
import android.content.ClipboardManager;

import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.GeneralWebViewLambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 that picks its handler by switching_field. invoke() takes the Activity and passes
 * it last, after the stored target, text and two arguments.
 */
public final class FaceBookHelperAction implements Function1 {
    // Selects which action invoke() runs.
    public final int switching_field;
    public final Object target;
    public final String text;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * This constructor always sets switching_field to 0, so it only pairs with the Facebook
     * post-link handler. Both extra arguments must be Strings.
     */
    public FaceBookHelperAction(GeneralWebView browserFragment, String str, String str2, String str3) {
        this.switching_field = 0;
        this.target = browserFragment;
        this.text = str;
        this.firstArg = str2;
        this.secondArg = str3;
    }

    /**
     * i must be non-zero here: 1 expects a listener and a ClipboardManager, any other value
     * expects two Lists. A 0 would cast this target to GeneralWebView and throw
     * ClassCastException.
     */
    public FaceBookHelperAction(GeneralWebViewLambda generalWebViewLambda, Object obj, Object obj2, String str, int i) {
        this.switching_field = i;
        this.target = generalWebViewLambda;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                FaceBookHelper.INSTANCE.handleFacebookPostLink((GeneralWebView) this.target, this.text, (String) this.firstArg, (String) this.secondArg, (Activity) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                // The clipboard-link run of the lambda (its default case).
                ((GeneralWebViewLambda) this.target).run();
                return kotlin.Unit.INSTANCE;
            default:
                // The found-lists run of the lambda (its case 0).
                ((GeneralWebViewLambda) this.target).run();
                return kotlin.Unit.INSTANCE;
        }
    }
}
