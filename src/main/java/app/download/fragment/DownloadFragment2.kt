package app.download.fragment

/**
 * The page's video sheet is reached under this name by its setup, click, result and ad helpers:
 * they read MultiVideoDownloadDialog's members (videoInfo, pendingLabel, isShown, dispatcher,
 * loadAds) and AdContainerAction takes both. Both names are one class.
 */
typealias DownloadFragment2 = MultiVideoDownloadDialog
