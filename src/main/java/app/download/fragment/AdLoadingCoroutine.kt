package app.download.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * The block FacebookVideoBottomSheet launches on Main for its main app-open slot: with ad ids
 * configured it preloads the main full-screen ad (DownloadTask kind 1).
 */
fun AdLoadingCoroutine(adUnitIds: List<String>, sheet: FacebookVideoBottomSheet): suspend CoroutineScope.() -> Unit = {
    if (adUnitIds.isNotEmpty()) {
        DownloadTask(sheet, 1).run()
    }
}
