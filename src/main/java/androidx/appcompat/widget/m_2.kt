package androidx.appcompat.widget

import menu.MenuCallback
import menu.MenuItemImpl

/** The action menu's presenter: [c] is its own menu, [e] the callback it reports to. */
class m_2 {
    @JvmField
    var c: MenuItemImpl? = null

    @JvmField
    var e: MenuCallback? = null
}
