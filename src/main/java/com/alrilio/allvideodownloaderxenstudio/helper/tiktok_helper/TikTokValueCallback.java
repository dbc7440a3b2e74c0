/*
 * Receives a WebView script result as a ValueCallback and routes it to TikTokHelper with the
 * stored fragment and string. With switching_field 0 the value goes to handleJsResultBody. Any
 * other value ignores the received value and starts a fresh link check instead.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.tiktok_helper;

import app.browser.GeneralWebView;

import android.webkit.ValueCallback;

import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.WebviewDWebClient;

public final class TikTokValueCallback implements ValueCallback {
    // Selects which handler receives the value.
    public final int switching_field;
    public final GeneralWebView browserFragment;
    public final String text;

    public TikTokValueCallback(GeneralWebView browserFragment, String str, int i) {
        this.switching_field = i;
        this.browserFragment = browserFragment;
        this.text = str;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The cast throws ClassCastException if the value is not a String, while a null
                // value passes through unchanged.
                TikTokHelper.INSTANCE.handleJsResultBody(this.browserFragment, this.text, (String) obj);
                return;
            default:
                // The injected script has run: the check count restarts and the link is checked.
                this.browserFragment.setTiktokCheckCount(0);
                TikTokHelper.INSTANCE.checkTiktokLink(this.browserFragment, this.text);
                return;
        }
    }
}
