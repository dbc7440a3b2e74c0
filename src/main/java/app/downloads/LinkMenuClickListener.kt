/*
 * Handles the buttons of a link row, and kind chooses the action. Kind 0 opens a popup menu whose
 * choices go to MenuItemClickListener. Kind 1 reports "delete" and any other value reports "open",
 * both to the adapter's onMenuItemClick with the link and its position.
 */
package app.downloads

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.ui.folders.MenuItemClickListener

class LinkMenuClickListener(
    val adapter: LinkAdapter,
    val linkItem: LinkItem,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val item = linkItem.linkData
                val context = view.context
                val popupMenu = PopupMenu(context, view)
                popupMenu.menuInflater.inflate(2131689477, popupMenu.menu)
                // Force the popup menu to show item icons through its internal helper
                try {
                    // Scans PopupMenu's declared fields for one named mPopup and calls
                    // setForceShowIcon(true) on its value by reflection. If the field or method is
                    // missing or the value is null, the exception is printed and the menu still
                    // shows, only without icons.
                    val declaredFields = PopupMenu::class.java.declaredFields
                    val length = declaredFields.size
                    var i = 0
                    while (true) {
                        if (i >= length) {
                            break
                        }
                        val field = declaredFields[i]
                        if (field.name == "mPopup") {
                            field.isAccessible = true
                            val obj = field.get(popupMenu)
                            Class.forName(obj!!.javaClass.name).getMethod(
                                "setForceShowIcon", Boolean::class.javaPrimitiveType
                            ).invoke(obj, true)
                            break
                        }
                        i++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                popupMenu.setOnMenuItemClickListener(MenuItemClickListener(adapter, position, 2, item))
                popupMenu.show()
            }
            1 -> adapter.onMenuItemClick(linkItem.linkData, position, "delete")
            else -> adapter.onMenuItemClick(linkItem.linkData, position, "open")
        }
    }
}
