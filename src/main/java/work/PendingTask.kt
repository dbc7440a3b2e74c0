package work

/** A task handed to a dispatcher, run inline or later on the main looper. */
fun interface PendingTask {
    fun run()
}
