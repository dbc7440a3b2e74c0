/*
 * Toggles visibility of the home recycler view and its title from the most-visited switch, saving
 * the choice so GroupedItemsCoroutine can restore it.
 */
package app.browser

import android.util.Log
import android.widget.CompoundButton
import app.network.DownloadUtils

class HomeVisitedToggleListener(private val fragment: HomeFragment, private val groupedItems: ArrayList<Any>) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val tinyDB = fragment.getMainViewModel().dataRepository.tinyDB
        tinyDB.saveBoolean("Show_Most_Visited_On_Home", isChecked)

        if (isChecked) {
            DownloadUtils.showButton(fragment.binding!!.recyclerView)
            // With the switch on, the title is shown only when the list is empty.
            if (groupedItems.size > 0) {
                DownloadUtils.hideButton(fragment.binding!!.titleText)
            } else {
                Log.d("showNoData", "showNoData: 4 ${groupedItems.size}")
                DownloadUtils.showButton(fragment.binding!!.titleText)
            }
        } else {
            // Off hides both regardless of list size.
            DownloadUtils.hideButton(fragment.binding!!.recyclerView)
            DownloadUtils.hideButton(fragment.binding!!.titleText)
        }
    }
}
