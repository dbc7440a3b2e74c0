package viewcompat

import android.view.View
import androidx.core.view.ViewCompat

object RootInsets {
    // The insets dispatched to the view's hierarchy, or null before it is attached.
    @JvmStatic
    fun getRootInsets(view: View): WindowInsetsData? = ViewCompat.getRootWindowInsets(view)?.let { WindowInsetsData(it) }
}
