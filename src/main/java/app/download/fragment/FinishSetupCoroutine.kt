package app.download.fragment

/**
 * The last setup step of DownloadFragment2, on Main: fills the ad slot under the sheet's lock.
 */
suspend fun FinishSetupCoroutine(fragment: DownloadFragment2) {
    ResetLockCoroutine(fragment)
}
