package R

import android.view.View
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

// A view's window insets controller (API 30+); b is the view.
@RequiresApi(30)
class A_2(view: View) {
    @JvmField
    var b: View = view

    val controller: WindowInsetsController? get() = b.windowInsetsController
}
