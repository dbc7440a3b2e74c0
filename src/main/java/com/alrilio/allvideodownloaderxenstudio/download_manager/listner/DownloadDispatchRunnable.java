/*
 * Runnable that defers one of two static calls using a stored listener and callback: mode 0 goes
 * to DownloaderListener, and any other mode goes to DownloadManagerService.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.listner;

import callbacks.CompletionCallback;
import tasks.CompletionListener;

import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService;

public final class  DownloadDispatchRunnable implements Runnable {
    public final int mode;
    public final CompletionCallback bucket;
    public final CompletionListener target;

    public DownloadDispatchRunnable(CompletionCallback completionCallback, CompletionListener completionListener, int i) {
        this.mode = i;
        this.bucket = completionCallback;
        this.target = completionListener;
    }

    @Override public final void run() {
        switch (this.mode) {
            case 0:
                // Both branches pass the listener before the callback, which is the reverse of the
                // constructor's parameter order.
                DownloaderListener.notifyTaskCallback(this.target, this.bucket);
                break;
            default:
                DownloadManagerService.syncProgressMsgFromTask(this.target, this.bucket);
                break;
        }
    }
}
