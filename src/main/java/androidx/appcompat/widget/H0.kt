package androidx.appcompat.widget

import android.view.MenuItem
import menu.MenuEntry
import menu.MenuModel

/** Hover listener of a cascading menu: [m] when the pointer leaves an item, [a] when it enters one. */
interface H0 {
    fun m(menu: MenuModel, item: MenuItem)

    fun a(menu: MenuModel, item: MenuEntry)
}
