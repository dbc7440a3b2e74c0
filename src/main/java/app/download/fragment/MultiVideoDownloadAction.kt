package app.download.fragment

/** TabActionClickListener's name for the sheet's actions (0 download, 1 share, 2 copy, 3 rename). */
typealias MultiVideoDownloadAction = DownloadDialogAction
