/*
 * Runnable that carries a completion callback, a task, a DownloaderListener and a URL string. When
 * run, it passes them to DownloaderListener.startTaskWithUrl in mode 0, or to restartTaskWithUrl
 * in any other mode. The URL is stored as given, with no check here, and is read only when run
 * executes.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.listner;

import callbacks.CompletionCallback;
import tasks.CompletionListener;

public final class  DownloaderTaskRunnable implements Runnable {
    public final int mode;
    public final CompletionCallback bucket;
    public final CompletionListener info;
    public final DownloaderListener listener;
    public final String url;

    // The argument order selects the mode: callback first runs mode 1, listener first runs mode 0.
    public DownloaderTaskRunnable(CompletionCallback completionCallback, CompletionListener completionListener, DownloaderListener downloaderListener, String str) {
        this.mode = 1;
        this.bucket = completionCallback;
        this.info = completionListener;
        this.listener = downloaderListener;
        this.url = str;
    }

    public DownloaderTaskRunnable(DownloaderListener downloaderListener, CompletionCallback completionCallback, CompletionListener completionListener, String str) {
        this.mode = 0;
        this.listener = downloaderListener;
        this.bucket = completionCallback;
        this.info = completionListener;
        this.url = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The arguments always reach DownloaderListener as callback, task, listener, url,
                // regardless of which constructor built this runnable.
                DownloaderListener.startTaskWithUrl(this.bucket, this.info, this.listener, this.url);
                break;
            default:
                DownloaderListener.restartTaskWithUrl(this.bucket, this.info, this.listener, this.url);
                break;
        }
    }
}
