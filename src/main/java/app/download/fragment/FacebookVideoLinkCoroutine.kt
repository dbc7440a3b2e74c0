package app.download.fragment

import kotlinx.coroutines.CoroutineScope

/** The block FacebookVideoBottomSheet launches on IO for a chosen video: fills in its duration. */
fun FacebookVideoLinkCoroutine(videoLink: String, sheet: FacebookVideoBottomSheet): suspend CoroutineScope.() -> Unit = {
    loadUrlCoroutine(videoLink, sheet)
}
