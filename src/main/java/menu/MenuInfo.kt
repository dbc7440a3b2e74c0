package menu

/** A menu that a cascading popup is showing. */
class MenuInfo(val menu: MenuModel)
