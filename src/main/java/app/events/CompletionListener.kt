package app.events

/** Told that an operation finished, with its code and its result. */
fun interface CompletionListener {
    fun onComplete(code: Int, result: Any?)
}
