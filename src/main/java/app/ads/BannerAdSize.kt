package app.ads

/**
 * The banner sizes the remote settings can ask for. A remote `layout_type` number picks the entry
 * at that ordinal (see com.google.android.play.core.appupdate.b_2.L).
 */
enum class BannerAdSize {
    LARGE_BANNER,
    ADAPTIVE_BANNER,
}
