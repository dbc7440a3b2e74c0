package R

import android.view.View

// A view's system-bar flags before API 30.
class y_2(@JvmField val view: View)
