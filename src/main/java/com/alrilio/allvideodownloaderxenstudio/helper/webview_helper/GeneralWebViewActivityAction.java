package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GeneralWebViewActivityAction implements Function1<Activity, Unit> {
    // Selects which lambda class the runnable is cast to.
    public final int switching_field;
    public final Runnable runnable;

    /**
     * The runnable's concrete type must match i. 0 needs GeneralWebViewLambda6,
     * any other value GeneralWebViewLambda8; otherwise invoke() throws
     * ClassCastException.
     */
    public GeneralWebViewActivityAction(Runnable runnable, int i) {
        this.switching_field = i;
        this.runnable = runnable;
    }

    @Override
    public final Unit invoke(Activity obj) {
        switch (this.switching_field) {
            case 0:
                GeneralWebViewLambda6.Companion.invokeLambdaOnActivity((GeneralWebViewLambda6) this.runnable, (Activity) obj);
                return Unit.INSTANCE;
            default:
                GeneralWebViewLambda8.Companion.addInstagramButtonsOnActivity((GeneralWebViewLambda8) this.runnable, (Activity) obj);
                return Unit.INSTANCE;
        }
    }
}
