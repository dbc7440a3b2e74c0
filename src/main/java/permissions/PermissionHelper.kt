package permissions

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission helpers. */
object PermissionHelper {
    /** 0 (granted) or -1 (denied); a missing context counts as denied. */
    @JvmStatic
    fun checkSelfPermission(context: Context?, permission: String): Int =
        if (context == null) -1 else ContextCompat.checkSelfPermission(context, permission)
}
