/*
 * Function0 adapter whose invoke returns whatever BrowserGeneralWorkKt.clipboardCheckAction
 * returns, and it holds no state.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper;

import kotlin.jvm.functions.Function0;

public final class BrowserGeneralWorkSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return BrowserGeneralWorkKt.clipboardCheckAction();
    }
}
