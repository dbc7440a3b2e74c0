package logging

import com.airbnb.lottie.utils.Logger

// Lottie's network-cache log lines, through Lottie's own Logger.
object LottieLog {
    @JvmStatic
    fun debug(message: String = "lottie network cache") {
        Logger.debug(message)
    }

    @JvmStatic
    fun warning(message: String) {
        Logger.warning(message)
    }
}
