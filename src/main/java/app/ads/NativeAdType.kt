package app.ads

/**
 * The native ad templates. A remote `layout_type` number picks the entry at that ordinal
 * ([fromLayoutType]); ads/NativeAdLoader maps each ordinal to its layout.
 */
enum class NativeAdType {
    SMALL_NATIVE,
    MEDIUM_NATIVE,
    FULL_NATIVE,
    INLINE_NATIVE;

    companion object {
        /** The type whose ordinal is [layoutType]; [default] when it is null or names no type. */
        @JvmStatic
        fun fromLayoutType(layoutType: Long?, default: NativeAdType): NativeAdType =
            entries.firstOrNull { layoutType != null && it.ordinal.toLong() == layoutType } ?: default
    }
}
