package menu

/** A menu that a cascading popup shows. */
interface MenuModel {
    fun close(allMenusAreClosing: Boolean)

    fun performItemAction(item: MenuEntry, flags: Int): Boolean
}
