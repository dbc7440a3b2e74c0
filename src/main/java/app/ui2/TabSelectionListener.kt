/*
 * Routes tab callbacks to one of several screens according to kind, casting target to the type
 * that kind expects. In a, kind 0 shows the tab's indicator and whitens its title, kind 1
 * refilters the shorts list, kind 2 moves a ViewPager and any other value moves a ViewPager2.
 * Method b acts only for kind 0, hiding the indicator and setting the title to off-black, and c
 * only logs for kind 0.
 */
package app.ui2

import app.downloads.VideoAdapter as ShortVideosAdapter
import app.shorts.ShortsFragment
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import c5.d_2
import c5.g_2
import com.alrilio.allvideodownloaderxenstudio.R

/**
 * Tab listener shared by several screens; [kind] selects the behaviour and [target]
 * is the object it acts on (home fragment, shorts fragment, ViewPager or ViewPager2).
 */
class TabSelectionListener(
    val target: Any,
    val kind: Int
) : d_2 {

    /**
     * The cast on target throws ClassCastException if target does not match kind, and any kind
     * other than 0, 1 or 2 falls through to the ViewPager2 branch.
     */
    override fun a(tab: g_2) {
        when (kind) {
            0 -> {
                // Show the indicator and highlight the title of the selected tab
                val customView = tab.customView
                customView?.findViewById<View>(R.id.new_tab)?.visibility = View.VISIBLE
                val title = customView?.findViewById<TextView>(R.id.tabText)
                title?.setTextColor(G.d_2.getColor((target as HomeTabsFragment).appContext, R.color.white))
            }
            1 -> {
                // Filter the shorts list by the selected category
                (target as ShortsFragment).apply {
                    // selectedCategory is set before the list is read, and filtering always starts
                    // from getAllVideoList's result rather than from the list currently shown; if
                    // that result is null, neither the adapter nor the view model is updated.
                    selectedCategory = tab.text.toString()
                    shortsList = shortsViewModel.getAllVideoList()
                    // Only the exact title All skips filtering. Any other title keeps items whose
                    // category contains it, so a tab titled Music keeps items whose category
                    // contains Music, and the adapter and view model receive the same filtered
                    // list.
                    if (selectedCategory == "All") {
                        shortsList?.let { list ->
                            (binding!!.recyclerView.adapter as ShortVideosAdapter).updateVideos(list)
                        }
                        shortsList?.let { list ->
                            shortsViewModel.updateSelectedList(list)
                        }
                    } else {
                        shortsList?.let { list ->
                            val filteredList = list.filter { it.category.contains(selectedCategory!!) }
                            (binding!!.recyclerView.adapter as ShortVideosAdapter).updateVideos(ArrayList(filteredList))
                            shortsList?.let {
                                shortsViewModel.updateSelectedList(ArrayList(filteredList))
                            }
                        }
                    }
                }
            }
            // tab.position is used directly as the page index, so tab order must match page order
            // in both pager branches.
            2 -> {
                (target as ViewPager).setCurrentItem(tab.position)
            }
            else -> {
                (target as ViewPager2).currentItem = tab.position
            }
        }
    }

    override fun b(tab: g_2) {
        when (kind) {
            0 -> {
                // Hide the indicator and dim the title of the unselected tab
                val customView = tab.customView
                customView?.findViewById<View>(R.id.new_tab)?.visibility = View.INVISIBLE
                val title = customView?.findViewById<TextView>(R.id.tabText)
                title?.setTextColor(G.d_2.getColor((target as HomeTabsFragment).appContext, R.color.off_black))
            }
            1 -> {}
            else -> {}
        }
    }

    override fun c(tab: g_2) {
        when (kind) {
            0 -> {
                Log.d("qawsdxas", "onTabReselected: ")
            }
            1 -> {}
            else -> {}
        }
    }
}
