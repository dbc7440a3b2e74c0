/*
 * Runs setupTopAds while holding stateFlow, then setupBottomAds while holding eventFlow. Each lock
 * is released in finally before the next is taken, so the two are never held together.
 */
package app.shorts

suspend fun ShortsFragment.runShortsLockCoroutine(isBackground: Boolean) {
    stateFlow.lock(null)
    try {
        setupTopAds(isBackground)
    } finally {
        stateFlow.unlock(null)
    }

    eventFlow.lock(null)
    try {
        setupBottomAds(isBackground)
    } finally {
        eventFlow.unlock(null)
    }
}
