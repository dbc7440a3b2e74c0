package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public final class GeneralWebViewActivityAction implements Function1 {
    // Selects which lambda class the runnable is cast to.
    public final int switching_field;
    public final Runnable runnable;

    /**
     * The runnable's concrete type must match i. 0 needs GeneralWebView$$ExternalSyntheticLambda6,
     * any other value GeneralWebView$$ExternalSyntheticLambda8; otherwise invoke() throws
     * ClassCastException.
     */
    public GeneralWebViewActivityAction(Runnable runnable, int i) {
        this.switching_field = i;
        this.runnable = runnable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return GeneralWebView$$ExternalSyntheticLambda6.handleActivityAction((GeneralWebView$$ExternalSyntheticLambda6) this.runnable, (Activity) obj);
            default:
                return GeneralWebView$$ExternalSyntheticLambda8.runWithActivity((GeneralWebView$$ExternalSyntheticLambda8) this.runnable, (Activity) obj);
        }
    }
}
