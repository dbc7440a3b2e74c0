/*
 * Supplies Home's tabbed pages as fragments, one per title. The fragment manager keeps pages once
 * they are created and resumes only the visible one.
 */
package app.browser

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeBrowseCustomOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeDefaultOptionsFragment

/** Home's two site grids under its tabs: the built-in sites, then the user's own shortcuts. */
class HomeOptionsPagerAdapter(fragmentManager: FragmentManager, private val titles: List<String>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    /**
     * Position 0 gives the default grid; every other position, including any beyond two titles,
     * gives the custom grid.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) HomeDefaultOptionsFragment() else HomeBrowseCustomOptionsFragment()

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
