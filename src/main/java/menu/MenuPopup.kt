package menu

import android.os.Handler
import android.os.Looper

/** A popup that shows a menu and its open submenus, each beside its parent. */
class MenuPopup {
    val handler = Handler(Looper.getMainLooper())
    val showingMenus: MutableList<Any?> = ArrayList()
}
