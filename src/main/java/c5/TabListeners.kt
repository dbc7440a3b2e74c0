package c5

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** A tab of a TabLayout. */
typealias g_2 = TabLayout.Tab

/** A TabLayout selection listener: a selected, b unselected, c reselected. */
interface d_2 : TabLayout.OnTabSelectedListener {
    fun a(tab: g_2)

    fun b(tab: g_2)

    fun c(tab: g_2)

    override fun onTabSelected(tab: TabLayout.Tab) = a(tab)

    override fun onTabUnselected(tab: TabLayout.Tab) = b(tab)

    override fun onTabReselected(tab: TabLayout.Tab) = c(tab)
}

/** Sets up the tab at a position when a TabLayoutMediator attaches. */
interface k_2 : TabLayoutMediator.TabConfigurationStrategy {
    fun b(tab: g_2, position: Int)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = b(tab, position)
}
