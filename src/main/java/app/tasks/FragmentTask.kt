package app.tasks

import app.ui2.HomeTabsFragment

/** Posted 200 ms after the app-open check of a screen; kind 4: the Downloads screen loads its top then bottom ad slot. */
class FragmentTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        val fragment = target as HomeTabsFragment
        HomeTabsFragment.loadTopAds(fragment, false)
        HomeTabsFragment.loadBottomAds(fragment, false)
    }
}
