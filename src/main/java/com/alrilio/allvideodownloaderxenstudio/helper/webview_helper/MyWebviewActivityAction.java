package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper;

import app.browser.GeneralWebView;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyWebviewActivityAction implements Function1 {
    // Selects which action invoke() runs.
    public final int switching_field;
    public final GeneralWebView browserFragment;

    public MyWebviewActivityAction(GeneralWebView browserFragment, int i) {
        this.switching_field = i;
        this.browserFragment = browserFragment;
    }

    /**
     * 0 shows the downloads sheet (GeneralWebViewLambda8.showDownloadsSheet), 1 shouldOverrideUrlLoading, and any other value
     * shouldInterceptRequest. Each gets the stored fragment and the Activity passed in.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                GeneralWebViewLambda8.Companion.showDownloadsSheet(this.browserFragment, (Activity) obj);
                return Unit.INSTANCE;
            case 1:
                // runLambda's two bodies: 0 fetches the page's video links, any other shows the sheet.
                MyWebviewClient.runLambda(this.browserFragment, 0);
                return Unit.INSTANCE;
            default:
                MyWebviewClient.runLambda(this.browserFragment, 1);
                return Unit.INSTANCE;
        }
    }
}
