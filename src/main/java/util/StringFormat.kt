package util

import android.util.Log
import android.widget.TextView

/** Log helpers the code calls through util.StringFormat. */
object StringFormat {
    /** Logs builder's text followed by value under tag. */
    @JvmStatic
    fun append(value: Any?, builder: StringBuilder, tag: String) {
        Log.d(tag, builder.append(value).toString())
    }

    /** Length of [view]'s text; [expression] names the text in the null check. */
    @JvmStatic
    fun textLength(view: TextView, expression: String): Int = checkNotNull(view.text) { expression }.length

    /** [seed] plus [value]'s hash, times [multiplier]: one step of a frame's hashCode. */
    @JvmStatic
    fun combineHash(seed: Int, multiplier: Int, value: String): Int = (seed + value.hashCode()) * multiplier
}
