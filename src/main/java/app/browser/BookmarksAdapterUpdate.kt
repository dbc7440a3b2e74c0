package app.browser

import app.downloads.LinkAdapter

fun HistoryFragment.updateBookmarksAdapter(items: ArrayList<Any>) {
    // The adapter is rebuilt on every update; mode 0 routes deletes to bookmarks.
    binding!!.recyclerView.adapter =
        LinkAdapter(items, false, foldersGetter = { emptyList() }, itemActionHandler =  HistoryItemActionHandler(this, 0))
    updateItemCount(items.size)
}
