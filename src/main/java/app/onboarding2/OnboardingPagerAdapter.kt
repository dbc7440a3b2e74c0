/*
 * Supplies ViewPager2 pages from one of three sources, fixed by which constructor ran. Slide pages
 * are built fresh on each request from the stored slide data, while the other two kinds hand back
 * fragment instances fixed at construction. Page count is the length of the stored list in every
 * kind.
 */
package app.onboarding2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.onboarding.OnboardingSlideFragment
import app.ui2.DownloadedFilesFragment
import app.ui2.DownloadsFragment
import app.ui2.HomeTabsFragment
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.demo.onboarding_for_ads.OnboardingForAdsActivity
import com.alrilio.allvideodownloaderxenstudio.models.OnboardingSlideData
import androidx.viewpager2.adapter.FragmentStateAdapter

// kind picks the page source: 0 given fragments, 1 onboarding slides, 2 the home tabs.
class OnboardingPagerAdapter : FragmentStateAdapter {
    val kind: Int
    val items: List<*>

    constructor(
        fragmentActivity: OnboardingForAdsActivity,
        fragments: ArrayList<Fragment>,
    ) : super(fragmentActivity) {
        kind = 0
        items = fragments
    }

    constructor(
        activity: OnboardingActivity,
        slides: List<OnboardingSlideData>,
    ) : super(activity) {
        kind = 1
        items = slides
    }

    constructor(fragment: HomeTabsFragment) : super(
        fragment.childFragmentManager,
        fragment.lifecycle,
    ) {
        kind = 2
        // The two tab fragments are created once, together with the adapter, so the pager receives
        // these same instances for positions 0 and 1.
        items =
            listOf<Fragment>(
                DownloadedFilesFragment(),
                DownloadsFragment(),
            )
    }

    override fun createFragment(position: Int): Fragment {
        return when (kind) {
            0 -> items[position] as Fragment
            1 -> {
                val slide = items[position] as OnboardingSlideData
                // The slide and its index travel in arguments rather than constructor parameters
                // because the framework recreates fragments with the no-argument constructor and
                // restores their arguments.
                OnboardingSlideFragment().apply {
                    arguments =
                        Bundle().apply {
                            putParcelable("onboarding_slide_data", slide)
                            putInt("position", position)
                        }
                }
            }
            else -> items[position] as Fragment
        }
    }

    /**
     * Every branch returns the list size; for the home tabs that is 2.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }
}
