package compat

import android.content.Context
import androidx.core.content.ContextCompat

// Context lookups that take the nullable contexts the callers hold.
object ContextHelper {
    @JvmStatic
    fun getColor(context: Context?, id: Int): Int = ContextCompat.getColor(context!!, id)

    @JvmStatic
    fun checkSelfPermission(context: Context?, permission: String): Int =
        ContextCompat.checkSelfPermission(context!!, permission)
}
