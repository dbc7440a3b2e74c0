package util

/** Takes one value. */
fun interface ValueConsumer {
    fun accept(value: Any?)
}
