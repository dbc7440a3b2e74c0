package menu

/** An app-compat menu. */
typealias MenuItemImpl = androidx.appcompat.view.menu.MenuBuilder
