/*
 * Static wrappers that make a ContentInfo.Builder and set its extras, flags and link Uri; callers
 * build it themselves.
 */
package contentinfo

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

// The platform ContentInfo.Builder calls (API 31+).
object ContentInfoHelper {
    /**
     * A null clip throws NullPointerException here, before any builder exists.
     */
    @JvmStatic
    fun newBuilder(clip: ClipData?, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip!!, source)

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    /**
     * The Uri is stored as the builder's link Uri.
     */
    @JvmStatic
    fun setData(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }
}
