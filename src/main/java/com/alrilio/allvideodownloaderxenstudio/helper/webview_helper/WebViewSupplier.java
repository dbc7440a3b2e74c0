/*
 * Packages one of two GeneralWebViewLambda8 companion calls on a stored fragment as a Function0.
 * Selectors 1 and 2 both call showBottomSheet23. Selector 0 and any value outside 0 to 2, such as
 * 3 or -1, call navigateToDownloads, so different codes reach the same call.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper;

import app.browser.GeneralWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewSupplier implements Function0<Unit> {
    // Selects which action invoke() runs.
    public final int switching_field;
    public final GeneralWebView browserFragment;

    public WebViewSupplier(GeneralWebView browserFragment, int i) {
        this.switching_field = i;
        this.browserFragment = browserFragment;
    }

    @Override
    public final Unit invoke() {
        GeneralWebView browserFragment = this.browserFragment;
        switch (this.switching_field) {
            case 0:
                GeneralWebViewLambda8.Companion.navigateToDownloads(browserFragment);
                return Unit.INSTANCE;
            case 1:
                GeneralWebViewLambda8.Companion.showBottomSheet23(browserFragment);
                return Unit.INSTANCE;
            case 2:
                // The sheet's callback in MyWebviewClient: the same dialog, then Downloads, as cases 1 and 0.
                GeneralWebViewLambda8.Companion.showBottomSheet23(browserFragment);
                return Unit.INSTANCE;
            // Reached by values of 3 and above and by negatives, with the same effect as case 0.
            default:
                GeneralWebViewLambda8.Companion.navigateToDownloads(browserFragment);
                return Unit.INSTANCE;
        }
    }
}
