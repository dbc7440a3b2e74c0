package app.ads

class CallbackInvoker(
    val kind: Int,
    val callback: () -> Unit
) : () -> Unit {

    /**
     * The single-argument form is kind 1, the path that clears the preloaded state.
     */
    constructor(callback: () -> Unit) : this(1, callback)

    override fun invoke() {
        when (kind) {
            1 -> {
                // The callback runs before clearing, so it can still read currentAd and
                // currentRequest.
                callback()
                // The loaded ad has been handed over, so the cached state is cleared
                NativeAdManager.pendingAd = null
                NativeAdManager.pendingAdOptions = null
            }
            else -> callback()
        }
    }

}
