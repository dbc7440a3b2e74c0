/*
 * Opens a content Uri for Glide's LocalUriFetcher base, which takes the data from loadResource,
 * its class from getDataClass and frees it through close; kind picks the same form in each.
 */
package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.InputStream

/** Fetches a content Uri: kind 0 as a stream, any other kind as a file descriptor. */
class a_2(resolver: ContentResolver, uri: Uri, private val kind: Int) : LocalUriFetcher<Any>(resolver, uri) {
    /**
     * Either resolver call may return null; the elvis turns that into a FileNotFoundException
     * naming the Uri, so null is never handed on as data.
     */
    override fun loadResource(uri: Uri, contentResolver: ContentResolver): Any =
        (if (kind == 0) contentResolver.openInputStream(uri) else contentResolver.openFileDescriptor(uri, "r"))
            ?: throw FileNotFoundException("No content for $uri")

    /**
     * InputStream and ParcelFileDescriptor are both Closeable, so one cast serves either kind.
     */
    override fun close(data: Any) {
        (data as Closeable).close()
    }

    override fun getDataClass(): Class<Any> =
        @Suppress("UNCHECKED_CAST")
        (if (kind == 0) InputStream::class.java else ParcelFileDescriptor::class.java) as Class<Any>
}
