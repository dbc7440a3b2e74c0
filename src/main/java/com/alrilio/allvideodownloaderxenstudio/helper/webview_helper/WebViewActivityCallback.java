/*
 * Passes a script's String result to one of two static WebviewDWebClient handlers, together with a
 * stored fragment and Activity. switching_field 0 picks handleScriptResult, and every other value
 * picks handleScriptFallbackResult.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper;

import app.browser.GeneralWebView;

import android.app.Activity;
import android.webkit.ValueCallback;

public final class WebViewActivityCallback implements ValueCallback<String> {
    // Selects which handler receives the value.
    public final int switching_field;
    public final GeneralWebView browserFragment;
    public final Activity activity;

    public WebViewActivityCallback(GeneralWebView browserFragment, Activity activity, int i) {
        this.switching_field = i;
        this.browserFragment = browserFragment;
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(String obj) {
        switch (this.switching_field) {
            case 0:
                // The received string is handed on unchanged, including null.
                WebviewDWebClient.handleScriptResult(this.browserFragment, this.activity, obj);
                return;
            default:
                WebviewDWebClient.handleScriptFallbackResult(this.browserFragment, this.activity, obj);
                return;
        }
    }
}
