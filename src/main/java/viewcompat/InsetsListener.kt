package viewcompat

import android.view.View

// Applies window insets to a view and returns what is left for its children.
interface InsetsListener {
    fun onApplyInsets(v: View, insets: WindowInsetsData): WindowInsetsData
}
