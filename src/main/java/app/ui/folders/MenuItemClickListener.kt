/*
 * Acts as a popup-menu item listener and also implements two other callback interfaces, with kind
 * and the stored fields deciding what each call does. Kind 0 maps folder menu items to action
 * names for FolderAdapter. Other kinds map link-tab menu items for LinkAdapter. invoke and execute
 * pass the stored fields and position on to other objects.
 */
package app.ui.folders

import Z3.k_2
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.downloads.LinkAdapter
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.PrivateFolders
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import f4.f_2
import h4.b_2
import s0.G_2
import s0.H
import util.i

class MenuItemClickListener : PopupMenu.OnMenuItemClickListener, b_2<Any?>, i<Any> {
    val kind: Int
    val position: Int
    val tabs: Any
    val actioncall: Any

    /**
     * This constructor fixes kind at 3 and stores two H values, which invoke passes to G_2.x along
     * with the position.
     */
    constructor(position: Int, previous: H, current: H) {
        kind = 3
        this.position = position
        tabs = previous
        actioncall = current
    }

    constructor(tabs: Any, position: Int, kind: Int, actioncall: Any) {
        this.kind = kind
        this.tabs = tabs
        this.actioncall = actioncall
        this.position = position
    }

    override fun invoke(listener: Any) {
        (listener as G_2).x(position, tabs as H, actioncall as H)
    }

    /**
     * Passes actioncall and position + 1 to tabs.d.a, so position 0 becomes 1, and always returns
     * null.
     */
    override fun execute(): Any? {
        tabs as f_2
        actioncall as k_2
        tabs.d.a(actioncall, position + 1, false)

        return null
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val folder = this.tabs as PrivateFolders
                val adapter = this.actioncall as FolderAdapter
                val clickListener = adapter.onMenuItemClick
                // rename, unlock and delete send the folder, position and action name to the
                // adapter and return true. Any other id returns false, so the click stays
                // unhandled.
                return when (menuItem.itemId) {
                    R.id.rename -> {
                        Log.d("sdasname", "Path: " + folder.path)
                        clickListener(folder, position, "rename")
                        true
                    }
                    R.id.unlock -> {
                        Log.d("sdasname", "Path: " + folder.path)
                        clickListener(folder, position, "unlock")
                        true
                    }
                    R.id.delete -> {
                        clickListener(folder, position, "delete")
                        true
                    }
                    else -> false
                }
            }
            else -> {
                // Every kind but 0 treats tabs as a LinkAdapter and actioncall as a Tabs, and
                // handles only open and delete.
                val tabsAdapter = this.tabs as LinkAdapter
                val action = tabsAdapter.onMenuItemClick
                val tab = this.actioncall as Tabs
                return when (menuItem.itemId) {
                    R.id.open -> {
                        action(tab, position, "open")
                        true
                    }
                    R.id.delete -> {
                        action(tab, position, "delete")
                        true
                    }
                    else -> false
                }
            }
        }
    }
}
