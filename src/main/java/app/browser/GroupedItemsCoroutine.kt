package app.browser

import android.util.Log
import app.dispatch2.MultiActionFunction
import app.downloads.LinkAdapter

fun HomeFragment.groupedItemsCoroutine(groupedItems: ArrayList<Any>) {
    Log.d("showNoData", "groupedItems: ${groupedItems.size}")
    binding!!.recyclerView.adapter = LinkAdapter(
        groupedItems,
        true,
        MultiActionFunction(21),
        ActionHandler(this, 1)
    )
    this.updateTabVisibility(groupedItems.size)

    // The listener is attached first, so restoring the saved value runs it when that value differs
    // from the switch's current state.
    binding!!.switchView.setOnCheckedChangeListener(
        HomeVisitedToggleListener(
            this,
            groupedItems
        )
    )
    binding!!.switchView.isChecked =
        getMainViewModel().dataRepository.tinyDB.readBoolean("Show_Most_Visited_On_Home")
    Log.d("showNoData", "groupedItems2: ${groupedItems.size}")
}
