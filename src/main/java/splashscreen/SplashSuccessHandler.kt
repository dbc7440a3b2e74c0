package splashscreen

/** The splash screen's handler of a successful task result. */
fun interface SplashSuccessHandler {
    fun invoke(result: Any?)
}
