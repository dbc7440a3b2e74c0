package app.activity.listeners

/**
 * The shortcut names MainFragment reads from its "shortcut" argument: CHAT and REELS open page 1,
 * DOWNLOADS selects the downloads item.
 */
enum class ShortcutType {
    CHAT,
    REELS,
    DOWNLOADS,
}
