/*
 * Runs loadAds(fragment, false) while holding the fragment dispatcher's lock. The finally block
 * releases the lock even when loadAds throws.
 */
package app.download.fragment

suspend fun ResetLockCoroutine(fragment: DownloadFragment2) {


    val a = fragment.dispatcher
    a.lock(null)
    try {
        DownloadFragment2.loadAds(
            fragment,
            false
        )

    } finally {
        a.unlock(null)
    }


}
