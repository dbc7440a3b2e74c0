package menu

/** Hears a menu close (with the whole tree closing or not) and a submenu opening. */
interface MenuCallback {
    fun onMenuItemSelected(menu: MenuItemImpl, allMenusAreClosing: Boolean)

    fun onSubMenuSelected(subMenu: MenuItemImpl): Boolean
}
