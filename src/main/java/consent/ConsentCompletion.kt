package consent

/** Runs once consent gathering has ended, whether or not it succeeded. */
fun interface ConsentCompletion {
    fun invoke()
}
