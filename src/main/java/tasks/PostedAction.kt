package tasks

import menu.MenuEntry
import menu.MenuInfo
import menu.MenuModel

/**
 * Posted when the pointer rests on [item] of [menu]: closes the submenu shown after it ([next]) and
 * opens the item's own submenu. [kind] is the merged-class selector.
 */
class PostedAction(
    val owner: Any,
    val next: MenuInfo?,
    val item: MenuEntry,
    val menu: MenuModel,
    val kind: Int,
) : Runnable {
    override fun run() {
        next?.menu?.close(false)
        if (item.isEnabled() && item.hasSubMenu()) {
            // 4 is the flag that keeps the parent menu open while the submenu shows
            menu.performItemAction(item, 4)
        }
    }
}
