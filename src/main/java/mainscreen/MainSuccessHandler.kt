package mainscreen

/** The main screen's handler of a successful task result. */
fun interface MainSuccessHandler {
    fun invoke(result: Any?)
}
