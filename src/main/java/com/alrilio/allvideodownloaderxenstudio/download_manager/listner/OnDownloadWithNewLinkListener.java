/*
 * Single-method callback through which an implementer receives a DownloadBucket in
 * onDownloadWithNewLink.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.listner;

import com.alrilio.allvideodownloaderxenstudio.models.DownloadBucket;

public interface OnDownloadWithNewLinkListener {
    void onDownloadWithNewLink(DownloadBucket downloadBucket);
}
