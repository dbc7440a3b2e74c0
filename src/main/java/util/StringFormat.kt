package util

import android.util.Log

/** Log helpers the code calls through util.StringFormat. */
object StringFormat {
    /** Logs builder's text followed by value under tag. */
    @JvmStatic
    fun append(value: Any?, builder: StringBuilder, tag: String) {
        Log.d(tag, builder.append(value).toString())
    }
}
