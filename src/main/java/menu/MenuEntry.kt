package menu

/** One item of a [MenuModel]. */
interface MenuEntry {
    fun isEnabled(): Boolean

    fun hasSubMenu(): Boolean
}
