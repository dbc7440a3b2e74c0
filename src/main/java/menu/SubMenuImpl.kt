package menu

/** An app-compat submenu. */
typealias SubMenuImpl = androidx.appcompat.view.menu.SubMenuBuilder
