package app.ads

import android.app.Dialog

/** Maps the remote `layout_type` numbers to ad types, and holds the one dialog shown over a screen. */
object AdSizeMapper {
    /** The dialog currently shown; a new one dismisses and replaces it. */
    @JvmField var dialog: Dialog? = null

    /** The native type whose ordinal is [layoutType]; [default] when it is null or names none. */
    @JvmStatic
    fun toNativeAdType(layoutType: Long?, default: NativeAdType): NativeAdType =
        NativeAdType.entries.firstOrNull { layoutType != null && it.ordinal.toLong() == layoutType } ?: default
}
