package app.browser

import app.downloads.LinkAdapter

fun HistoryFragment.updateSearchedHistoryAdapter(items: ArrayList<Any>) {
    // The adapter is rebuilt on every update; mode 1 routes deletes to history.
    binding!!.recyclerView.adapter =  LinkAdapter(items, true, foldersGetter = { emptyList() }, itemActionHandler =  HistoryItemActionHandler(this, 1))
    updateItemCount(items.size)
}
