/*
 * Works like the bookmarks update, but sets the adapter flag to true and handles menu actions in
 * mode 1 for searched history.
 */
package app.browser

import app.downloads.LinkAdapter
import app.downloads.ListItem

fun HistoryFragment.updateSearchedHistoryAdapter(items: ArrayList<Any>) {
    binding!!.recyclerView.adapter =  @Suppress("UNCHECKED_CAST")
        LinkAdapter(items as ArrayList<ListItem>, true, onItemClick = { emptyList<Any>() }, onMenuItemClick =  HistoryItemActionHandler(this, 1))
    checkEmptyList(items.size)
}
