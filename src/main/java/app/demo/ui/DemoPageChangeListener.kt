/*
 * Acts either as the ViewPager2 page callback for three walkthrough screens or as a scroll-driven
 * page transform helper, and the constructor picks the role. For kinds 0 to 2, context holds the
 * activity and holder holds that screen's binding, and each page selection rewrites the labels for
 * the new position. For kind 3, context holds the pager's LinearLayoutManager and holder a
 * PageTransformer; each scroll step computes a relative position for every child the layout
 * manager holds and passes it to the transformer. No state is kept between callbacks: every result
 * comes from the callback arguments and the activity's fields.
 */
package app.demo.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabsBinding as ActivityTabsBinding
import app.binding.InstaDemoBinding as InstaBinding
import app.binding.OnboardingBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import com.alrilio.allvideodownloaderxenstudio.demo.InstaDemoActivity
import com.alrilio.allvideodownloaderxenstudio.demo.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import java.util.Locale

/**
 * Page callback whose [kind] picks the screen: 0 demo, 1 Insta demo, 2 onboarding;
 * kind 3 applies the page transformer in [holder] to the pages of the layout manager in [context].
 */
class DemoPageChangeListener : ViewPager2.OnPageChangeCallback {
    /**
     * Fixed for each instance: 3 from the layout-manager constructor, otherwise whatever value the
     * caller passes.
     */
    val kind: Int
    val context: Any?
    var holder: Any? = null

    /**
     * Leaves holder null; the kind 3 scroll branch returns early until a PageTransformer is
     * assigned to holder.
     */
    constructor(layoutManager: LinearLayoutManager) : super() {
        kind = 3
        context = layoutManager
    }

    /**
     * Nothing checks that kind matches the real types of activity and binding; a mismatch throws
     * ClassCastException on the first page selection.
     */
    constructor(activity: BaseActivity, binding: LayoutBinding, kind: Int) : super() {
        this.kind = kind
        context = activity
        holder = binding
    }

    override fun onPageScrollStateChanged(state: Int) {
        val onPageContentDrawn = kind
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            // Kinds 0 to 2 ignore scroll progress; their work happens only when a page is
            // selected.
            0, 1, 2 -> {}
            else -> {
                val layoutManager = context as LinearLayoutManager
                val transformer = (holder as ViewPager2.PageTransformer?) ?: return
                // The offset is negated so each page's value falls as the scroll advances. With
                // position 2 and positionOffset 0.25, the child at adapter position 3 gets 0.75
                // and the child at position 2 gets -0.25.
                val offset = -positionOffset
                for (index in 0 until layoutManager.childCount) {
                    val childAt = layoutManager.getChildAt(index)
                    // A null child aborts the loop with IllegalStateException, whose message
                    // carries the index and child count; children after it are not transformed.
                    if (childAt == null) {
                        val locale = Locale.US
                        val message = v0.b_2.b(
                            index, layoutManager.childCount, "LayoutManager returned a null child at pos ",
                            "/", " while transforming pages"
                        )
                        throw IllegalStateException(message)
                    }
                    val pagePosition = (layoutManager.getPosition(childAt) - position) + offset
                    transformer.transformPage(childAt, pagePosition)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                // The local dateText is the holder's subtitleText, a different view from
                // activity.getBinding().dateText, which is toggled below.
                val dateText = (holder as ActivityTabsBinding).subtitleText
                val timeText = (holder as ActivityTabsBinding).timeText
                val titleText = (holder as ActivityTabsBinding).titleText
                val activity = context as DemoActivity
                val initialPageIndex = DemoActivity.INITIAL_PAGE_INDEX
                // Page 0 disables the activity's dateText and dims it to half alpha; any other
                // page enables it and restores full alpha.
                if (position == 0) {
                    activity.getBinding().dateText.isEnabled = false
                    activity.getBinding().dateText.alpha = 0.5f
                } else {
                    activity.getBinding().dateText.alpha = 1.0f
                    activity.getBinding().dateText.isEnabled = true
                }
                // Here the subtitle gets string 2132017455 only when position equals
                // layoutList.size, for example position 4 with four entries, and gets 2132017688
                // otherwise. A null activity or resources passes null, which TextView shows as
                // empty text.
                if (position == activity.layoutList.size) {
                    dateText.setText(activity.getActivity()?.resources?.getString(2132017455))
                } else {
                    dateText.setText(activity.getActivity()?.resources?.getString(2132017688))
                }
                // Positions 0 to 4 each set the title and key from the matching activity fields;
                // any higher position leaves both texts as they were.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position == 4) {
                                    titleText.text = activity.fifthTabTitle
                                    timeText.text = activity.tabKeyFive
                                }
                            } else {
                                titleText.text = activity.fourthTabTitle
                                timeText.text = activity.tabKeyFour
                            }
                        } else {
                            titleText.text = activity.thirdTabTitle
                            timeText.text = activity.tabKeyThree
                        }
                    } else {
                        titleText.text = activity.secondTabTitle
                        timeText.text = activity.tabKeyTwo
                    }
                } else {
                    titleText.text = activity.firstTabTitle
                    timeText.text = activity.tabKeyOne
                }
            }
            1 -> {
                val nextText = (holder as InstaBinding).nextText
                val secondaryText = (holder as InstaBinding).secondaryText
                val primaryText = (holder as InstaBinding).primaryText
                val activity = context as InstaDemoActivity
                val initialPageIndex = InstaDemoActivity.INITIAL_PAGE_INDEX
                // This kind compares with layoutList.size - 1, so with three entries position 2
                // gets string 2132017455.
                if (position == activity.layoutList.size - 1) {
                    nextText.text = activity.instaDemoActivity?.resources?.getString(2132017455)
                } else {
                    nextText.text = activity.instaDemoActivity?.resources?.getString(2132017688)
                }
                // Position 0 takes its title from activity.pageTitle, while positions 1 and 2 use
                // resources. These lines need instaDemoActivity non-null, or !! throws.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            primaryText.text = activity.instaDemoActivity!!.resources.getString(2132017504)
                            secondaryText.text = activity.instaDemoActivity!!.resources.getString(2132017860)
                        }
                    } else {
                        primaryText.text = activity.instaDemoActivity!!.resources.getString(2132017503)
                        secondaryText.text = activity.instaDemoActivity!!.resources.getString(2132017992)
                    }
                } else {
                    primaryText.text = activity.pageTitle
                    secondaryText.text = activity.instaDemoActivity!!.resources.getString(2132017734)
                }
            }
            2 -> {
                val nextText = (holder as OnboardingBinding).nextText
                val actionText = (holder as OnboardingBinding).actionText
                val activity = context as OnboardingActivity
                val initialPageIndex = OnboardingActivity.INITIAL_PAGE_INDEX
                // The last-page test works as in kind 1 but is measured against activity.pages.
                if (position == activity.pages.size - 1) {
                    nextText.text = activity.onboardingActivity?.resources?.getString(2132017455)
                } else {
                    nextText.text = activity.onboardingActivity?.resources?.getString(2132017688)
                }
                // Only positions 0 to 2 set actionText, each to its own string; onboardingActivity
                // must be non-null here.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            actionText.text =
                                activity.onboardingActivity!!.resources.getString(2132017725)
                        }
                    } else {
                        actionText.text = activity.onboardingActivity!!.resources.getString(2132017724)
                    }
                } else {
                    actionText.text = activity.onboardingActivity!!.resources.getString(2132017723)
                }
            }
        }
    }

    private fun onPageMoved(f: Float, i1: Int, i2: Int) {
    }

    private fun onPageFocused(f: Float, i1: Int, i2: Int) {
    }

    private fun onPageUnloaded(position: Int) {
    }

    private fun onPageLoaded(position: Int) {
    }

    private fun onPageDrawn(f: Float, i1: Int, i2: Int) {
    }

    private fun onPageShown(position: Int) {
    }

    private fun onPageHidden(position: Int) {
    }

    private fun onPageDismissed(position: Int) {
    }
}
