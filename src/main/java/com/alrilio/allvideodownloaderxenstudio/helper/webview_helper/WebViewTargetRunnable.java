package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper;

import app.browser.GeneralWebView;

public final class WebViewTargetRunnable implements Runnable {
    // Selects which task run() executes and how the target is cast.
    public final int switching_field;
    public final Object target;

    /**
     * obj's type must match i. 0 needs a GeneralWebView, 1 a MyWebviewClient, any other value a
     * WebviewDWebClient; a mismatch throws ClassCastException only when run() executes.
     */
    public WebViewTargetRunnable(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                MyWebviewClientKt.clickShareItem((GeneralWebView) this.target);
                return;
            case 1:
                VisitedHistoryCallback.Companion.onPosted((MyWebviewClient) this.target);
                return;
            default:
                WebviewDWebClient.hideLoaderAndCheckDuplicates((WebviewDWebClient) this.target);
                return;
        }
    }
}
