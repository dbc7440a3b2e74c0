/*
 * Runnable that holds a task, a DownloaderListener and a ShortsCoroutine. When run, it hands them
 * to one of two static DownloaderListener methods chosen by mode: applyEvent for mode 0 and
 * dispatchEvent otherwise. Its fields are final and set once in the constructor, so an instance
 * can be posted to another thread and run there.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.listner;

import tasks.CompletionListener;
import tasks.ShortsCoroutine;

public final class  DownloaderEventRunnable implements Runnable {
    public final int mode;
    public final CompletionListener bucket;
    public final DownloaderListener listener;
    public final ShortsCoroutine event;

    // The argument order selects the mode: task first runs mode 1, listener first runs mode 0.
    public DownloaderEventRunnable(CompletionListener completionListener, DownloaderListener downloaderListener, ShortsCoroutine shortsCoroutine) {
        this.mode = 1;
        this.bucket = completionListener;
        this.listener = downloaderListener;
        this.event = shortsCoroutine;
    }

    public DownloaderEventRunnable(DownloaderListener downloaderListener, CompletionListener completionListener, ShortsCoroutine shortsCoroutine) {
        this.mode = 0;
        this.listener = downloaderListener;
        this.bucket = completionListener;
        this.event = shortsCoroutine;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Both calls take the task, listener and event in that order, whichever
                // constructor set the mode.
                DownloaderListener.applyEvent(this.bucket, this.listener, this.event);
                break;
            default:
                DownloaderListener.dispatchEvent(this.bucket, this.listener, this.event);
                break;
        }
    }
}
