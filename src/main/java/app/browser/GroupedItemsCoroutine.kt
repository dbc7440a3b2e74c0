/*
 * Puts the grouped history into the recycler view, then wires the most-visited switch to the same
 * list and restores its saved state.
 */
package app.browser

import android.util.Log
import app.dispatch2.MultiActionFunction
import app.downloads.LinkAdapter
import app.downloads.ListItem

fun HomeFragment.groupedItemsCoroutine(groupedItems: ArrayList<Any>) {
    Log.d("showNoData", "groupedItems: ${groupedItems.size}")
    // Unchecked cast: a non-ListItem element fails only when read as ListItem.
    @Suppress("UNCHECKED_CAST")
    binding!!.recyclerView.adapter = LinkAdapter(
        groupedItems as ArrayList<ListItem>,
        true,
        { MultiActionFunction(21).invoke(it) },
        { tab, position, action -> ActionHandler(this, 1).invoke(tab, position, action) }
    )
    this.updateTabVisibility(groupedItems.size)

    binding!!.switchView.setOnCheckedChangeListener(
        HomeVisitedToggleListener(
            this,
            groupedItems
        )
    )
    // Set after the listener is attached, so a change here runs the toggle listener.
    binding!!.switchView.isChecked =
        getMainViewModel().dataRepository.tinyDB.readBoolean("Show_Most_Visited_On_Home")
    Log.d("showNoData", "groupedItems2: ${groupedItems.size}")
}
