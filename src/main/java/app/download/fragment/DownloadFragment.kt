package app.download.fragment

/**
 * The single-page video sheet is reached under this name by its click, result, task and ad helpers
 * (DebouncedClickListener hands FacebookVideoBottomSheet to DownloadTask, and CallbackDispatcher
 * case 6 casts ResultHandler's fragment to FacebookVideoBottomSheet): both names are one class.
 */
typealias DownloadFragment = FacebookVideoBottomSheet
