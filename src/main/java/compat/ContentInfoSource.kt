package compat

import android.content.ClipData
import android.view.ContentInfo

/** Content handed to a view (API 31's ContentInfo): its clip, source and flags. */
interface ContentInfoSource {
    fun getWrapped(): ContentInfo
    fun getClip(): ClipData
    fun getSource(): Int
    fun getFlags(): Int
}
