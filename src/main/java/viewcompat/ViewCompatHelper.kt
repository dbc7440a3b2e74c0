package viewcompat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import java.util.WeakHashMap

object ViewCompatHelper {
    // Animators started per view.
    @JvmField
    val viewMap = WeakHashMap<View, ViewPropertyAnimatorCompat>()

    // Lets the view apply the insets itself; returns what it left over.
    @JvmStatic
    fun onApplyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData =
        WindowInsetsData(ViewCompat.onApplyWindowInsets(v, insets.insets))
}
