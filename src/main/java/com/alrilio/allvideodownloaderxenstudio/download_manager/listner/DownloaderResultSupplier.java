/*
 * Kotlin no-argument function wrapping a DownloaderListener. invoke passes the listener to
 * createLazyValue for mode 0, or to createDefaultLazyValue for any other mode, and returns that
 * result.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.listner;

import kotlin.jvm.functions.Function0;

public final class  DownloaderResultSupplier implements Function0 {
    public final int mode;
    public final DownloaderListener listener;

    public DownloaderResultSupplier(DownloaderListener downloaderListener, int i) {
        this.mode = i;
        this.listener = downloaderListener;
    }

    @Override public final Object invoke() {
        switch (this.mode) {
            case 0:
                 return DownloaderListener.createLazyValue(this.listener);
            default:
                 return DownloaderListener.createDefaultLazyValue(this.listener);
        }
    }
}
