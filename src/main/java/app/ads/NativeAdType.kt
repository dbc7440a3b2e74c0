package app.ads

/**
 * The native ad templates. A remote `layout_type` number picks the entry at that ordinal
 * (AdSizeMapper.toNativeAdType); NativeAdViewFactory and ads/NativeAdLoader map each to its layout.
 */
enum class NativeAdType {
    SMALL_NATIVE,
    MEDIUM_NATIVE,
    FULL_NATIVE,
    INLINE_NATIVE,
}
