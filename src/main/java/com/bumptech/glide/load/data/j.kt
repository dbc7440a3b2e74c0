/*
 * Opens an asset for Glide's AssetPathFetcher base, with loadResource, getDataClass and close all
 * choosing by kind; the mapping is the reverse of the content-Uri fetcher's.
 */
package com.bumptech.glide.load.data

import android.content.res.AssetManager
import android.os.ParcelFileDescriptor
import java.io.Closeable
import java.io.InputStream

/** Fetches an asset: kind 0 as a file descriptor, any other kind as a stream. */
class j(manager: AssetManager, path: String, private val kind: Int) : AssetPathFetcher<Any>(manager, path) {
    /**
     * Only the ParcelFileDescriptor inside openFd's result is returned, matching getDataClass for
     * kind 0.
     */
    override fun loadResource(assetManager: AssetManager, path: String): Any =
        if (kind == 0) assetManager.openFd(path).parcelFileDescriptor else assetManager.open(path)

    override fun close(data: Any) {
        (data as Closeable).close()
    }

    override fun getDataClass(): Class<Any> =
        @Suppress("UNCHECKED_CAST")
        (if (kind == 0) ParcelFileDescriptor::class.java else InputStream::class.java) as Class<Any>
}
