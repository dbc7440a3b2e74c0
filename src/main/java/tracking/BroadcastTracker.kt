package tracking

/** Told each time the broadcast it registered for arrives. */
fun interface BroadcastTracker {
    fun onBroadcastReceived()
}
