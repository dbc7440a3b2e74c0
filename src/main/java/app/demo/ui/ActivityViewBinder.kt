/*
 * Builds the tabs screen's view binding by hand: one layout is inflated, each required child is
 * looked up by resource ID, and only when every lookup succeeds is a TabsBinding built from them.
 * The lookups are nested, so the first absent view stops the chain. A single id variable records
 * which lookup was in progress, so the failure message can name it. Two included templates are
 * bound through their own binding class, and two views go through O0_2.d before they are stored.
 */
package app.demo.ui

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabsBinding as ActivityTabsBinding
import common.NativeLayoutBinding
import com.google.android.material.tabs.TabLayout
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity

/** Kind 0 inflates and binds the tabs layout of [activity]; any other kind returns [activity] itself. */
class ActivityViewBinder(val activity: DemoActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            // Each kind 0 call inflates a fresh hierarchy; nothing is cached, so invoking it twice
            // inflates twice and returns two separate bindings.
            0 -> {
                val initialPageIndex = DemoActivity.INITIAL_PAGE_INDEX
                // The layout is inflated with no parent and attachToRoot false, so the root comes
                // back detached and gets no layout params from a parent; nothing here attaches it.
                val rootView = activity.layoutInflater.inflate(
                    2131558431,
                    null as ViewGroup?,
                    false
                )
                // id always holds the ID about to be looked up, so when a lookup yields null,
                // control falls out of every nested if to the throw below with id still naming
                // that view. For example, if the header is found but the next lookup returns null,
                // id is 2131361908 and the message names that resource.
                var id = 2131361907
                // The casts are nullable, so an absent view becomes null and takes the failure
                // path, while a present view of the wrong type throws ClassCastException instead
                // of the missing-view error.
                val headerContainer = ViewBindings.findChildViewById<View>(rootView, 2131361907) as ConstraintLayout?
                if (headerContainer != null) {
                    id = 2131361908
                    val adsContainer = ViewBindings.findChildViewById<View>(rootView, 2131361908) as ConstraintLayout?
                    if (adsContainer != null) {
                        id = 2131361958
                        val totalTabs = ViewBindings.findChildViewById<View>(rootView, 2131361958) as ConstraintLayout?
                        if (totalTabs != null) {
                            id = 2131361959
                            val loadingIndicator = ViewBindings.findChildViewById<View>(rootView, 2131361959) as ConstraintLayout?
                            if (loadingIndicator != null) {
                                id = 2131361964
                                val btnDate: View? = ViewBindings.findChildViewById<View>(rootView, 2131361964)
                                if (btnDate != null) {
                                    // Only the result of O0_2.d is stored in the binding; btnDate
                                    // itself is not kept, and the same handling applies to
                                    // nativeAdContainer below.
                                    val tabDate = O0_2.d(btnDate)
                                    id = 2131361965
                                    val nativeAdContainer: View? = ViewBindings.findChildViewById<View>(rootView, 2131361965)
                                    if (nativeAdContainer != null) {
                                        val textView3: O0_2 = O0_2.d(nativeAdContainer)
                                        // The inflated root must itself be a ConstraintLayout, or
                                        // this cast throws; it becomes the binding's first
                                        // argument.
                                        val contentLayout = rootView as ConstraintLayout
                                        id = 2131362673
                                        val shimmerContainer = ViewBindings.findChildViewById<View>(rootView, 2131362673) as ConstraintLayout?
                                        if (shimmerContainer != null) {
                                            id = 2131362674
                                            val shimmerView = ViewBindings.findChildViewById<View>(rootView, 2131362674) as ConstraintLayout?
                                            if (shimmerView != null) {
                                                id = 2131362678
                                                val shimmerTemplate: View? = ViewBindings.findChildViewById<View>(rootView, 2131362678)
                                                if (shimmerTemplate != null) {
                                                    // The included template gets its own
                                                    // NativeLayoutBinding, so the tabs binding holds a
                                                    // nested binding; the left template below is handled
                                                    // the same way.
                                                    val shimmerItem =
                                                        NativeLayoutBinding.bind(shimmerTemplate)
                                                    id = 2131362679
                                                    val shimmerTemplateLeft: View? =
                                                        ViewBindings.findChildViewById<View>(rootView, 2131362679)
                                                    if (shimmerTemplateLeft != null) {
                                                        val shimmerItemLeft =
                                                            NativeLayoutBinding.bind(shimmerTemplateLeft)
                                                        id = 2131362990
                                                        val tabLayout =
                                                            ViewBindings.findChildViewById<View>(rootView, 2131362990) as TabLayout?
                                                        if (tabLayout != null) {
                                                            id = 2131363012
                                                            // These two TextViews are only checked for presence
                                                            // and are not stored, but a missing one still aborts
                                                            // the bind like any other.
                                                            if (ViewBindings.findChildViewById<View>(rootView, 2131363012) as TextView? != null) {
                                                                id = 2131363013
                                                                if (ViewBindings.findChildViewById<View>(rootView, 2131363013) as TextView? != null) {
                                                                    id = 2131363087
                                                                    val textView5 =
                                                                        ViewBindings.findChildViewById<View>(rootView, 2131363087) as TextView?
                                                                    if (textView5 != null) {
                                                                        id = 2131363101
                                                                        val textView6 =
                                                                            ViewBindings.findChildViewById<View>(rootView, 2131363101) as TextView?
                                                                        if (textView6 != null) {
                                                                            id = 2131363145
                                                                            val textView7 =
                                                                                ViewBindings.findChildViewById<View>(rootView, 2131363145) as TextView?
                                                                            if (textView7 != null) {
                                                                                id = 2131363146
                                                                                val textView8 =
                                                                                    ViewBindings.findChildViewById<View>(rootView, 2131363146) as TextView?
                                                                                if (textView8 != null) {
                                                                                    id = 2131363209
                                                                                    // The ViewPager2 is the last required view; its
                                                                                    // lookup is the final gate before the binding is
                                                                                    // built.
                                                                                    val viewPager =
                                                                                        ViewBindings.findChildViewById<View>(rootView, 2131363209) as ViewPager2?
                                                                                    if (viewPager != null) {
                                                                                        // Reached only when all 18 child lookups succeed.
                                                                                        // The arguments are positional, so their order must
                                                                                        // match the TabsBinding constructor exactly, and the
                                                                                        // two presence-only TextViews are not among them.
                                                                                        return ActivityTabsBinding(
                                                                                            contentLayout,
                                                                                            headerContainer,
                                                                                            adsContainer,
                                                                                            totalTabs,
                                                                                            loadingIndicator,
                                                                                            tabDate,
                                                                                            textView3,
                                                                                            shimmerContainer,
                                                                                            shimmerView,
                                                                                            shimmerItem,
                                                                                            shimmerItemLeft,
                                                                                            tabLayout,
                                                                                            textView5,
                                                                                            textView6,
                                                                                            textView7,
                                                                                            textView8,
                                                                                            viewPager
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup ends here; getResourceName turns the remembered id into its
                // resource name for the message. The error is thrown as NullPointerException, so
                // only a catch for that type, or a broader one, handles a missing view.
                val res = rootView.resources
                val value = res.getResourceName(id)
                val message = "Missing required view with ID: $value"
                throw NullPointerException(message)
            }
            else -> {
                val initialPageIndex = DemoActivity.INITIAL_PAGE_INDEX
                return activity
            }
        }
    }
}
