package app.compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission checks that tolerate a detached fragment: no context counts as not granted (-1). */
object PermissionCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context?, permission: String): Int =
        if (context == null) -1 else ContextCompat.checkSelfPermission(context, permission)
}
