package ads

/** Told when a full-screen ad is done: dismissed, failed to show, or there was none to show. */
fun interface CompletionListener {
    fun onShowAdComplete()
}
