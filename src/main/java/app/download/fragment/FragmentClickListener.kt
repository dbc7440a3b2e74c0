package app.download.fragment

/** SetupListCoroutine's name for the sheet's button listener (kind 0 rename, 1 download the selected, 2 copy, 3 download). */
typealias FragmentClickListener = TabActionClickListener
