/*
 * Holds only an int selector, and when run it calls one of six no-argument static hooks. Codes 0
 * to 3 call page-start and page-finish hooks on MyWebviewClient-related classes. Code 4 calls the
 * WebviewDWebClient console-message hook, and any other code calls its page-finished hook.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper;

public final class WebViewTaskRunnable implements Runnable {
    // Selects which task run() executes.
    public final int switching_field;

    public WebViewTaskRunnable(int i) {
        this.switching_field = i;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                MyWebviewClient$Companion$handleWebViewCoroutine$1.onPageStarted();
                return;
            case 1:
                MyWebviewClient$Companion$$r8$lambda$HTn0Z7oDj798knTVZIM3qQY_LEM$1.onPageFinished();
                return;
            case 2:
                MyWebviewClient$onLoadResource$1$4.onPageFinishedStep();
                return;
            case 3:
                MyWebviewClient$onLoadResource$1$4.onPageFinishedFinal();
                return;
            case 4:
                WebviewDWebClient.onConsoleMessageHandled();
                return;
            // Any value other than 0 to 4, such as 5 or -1, lands here.
            default:
                WebviewDWebClient.onPageFinishedHandled();
                return;
        }
    }
}
