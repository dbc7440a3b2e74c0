package activity

/**
 * The launcher shortcuts, as SplashThemeActivity hands them to MainActivity in the "shortcut"
 * extra: the downloaded files, the private folder and the reels feed.
 */
enum class Shortcut {
    DOWNLOADED_VIDEOS,
    PRIVATE_FOLDER,
    REELS,
}
