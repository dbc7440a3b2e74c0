/*
 * Installs a new adapter over the bookmark items, with menu actions handled in mode 0, and then
 * runs the empty-list check.
 */
package app.browser

import app.downloads.LinkAdapter
import app.downloads.ListItem

fun HistoryFragment.updateBookmarksAdapter(items: ArrayList<Any>) {
    binding!!.recyclerView.adapter =
        @Suppress("UNCHECKED_CAST")
        LinkAdapter(items as ArrayList<ListItem>, false, onItemClick = { emptyList<Any>() }, onMenuItemClick =  HistoryItemActionHandler(this, 0))
    checkEmptyList(items.size)
}
