/*
 * Bundles three untyped arguments with a kind so that one Function0 can run one of four unrelated
 * jobs later. invoke casts each argument to the type its kind expects, so a mismatched kind and
 * arguments throw ClassCastException. Kind 0 handles a failed fallback native ad on a slide, kind
 * 1 passes a URL to a history fragment through the main activity's fragment manager, kind 2 opens
 * a database connection, and any other kind binds cross-promo views.
 */
package app.onboarding

import com.bumptech.glide.c_2
import com.bumptech.glide.d_2

// Deferred action whose meaning and argument types depend on kind.
class OnboardingDeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val slide = first as OnboardingSlideFragment
                val contentBinding = second as app.binding.ProfileBinding
                val onFailure = third as (() -> Unit)?
                app.network.AppUtils.log("Fallback native ad failed.")
                val activity = slide.onboardingActivity
                if (activity != null) {
                    val clickedSlide = activity.getCurrentSlide()
                    // The check reads the activity's current slide, not necessarily this one;
                    // views change only when it exists and its ad has not loaded.
                    if (clickedSlide != null && !clickedSlide.isAdLoaded) {
                        c_2.C(contentBinding.adsContainer)
                        d_2.k0(contentBinding.btnNext, contentBinding.scrollView.id)
                    }
                }
                // onFailure runs even when no activity or slide was found.
                onFailure?.invoke()
                Unit
            }
            1 -> {
                val historyFragment = first as app.browser.HistoryFragment
                val settingsFragment = second as app.ui.home.SettingsFragment
                val urlStr = third as String
                val args = android.os.Bundle().apply {
                    putString("url", urlStr)
                }
                // This replaces any earlier arguments bundle; if the settings fragment's activity
                // is not a MainActivity, only this step happens.
                historyFragment.arguments = args
                (settingsFragment.activity as? com.alrilio.allvideodownloaderxenstudio.activities.MainActivity)
                    ?.let { mainActivity ->
                        androidx.fragment.app.a_2(mainActivity.supportFragmentManager).apply {
                            e(
                                com.alrilio.allvideodownloaderxenstudio.R.id.drawer_layout,
                                historyFragment,
                                "loadHistory"
                            )
                            c("loadHistory")
                            g(false)
                        }
                    }
                Unit
            }
            // Returns the driver's open result rather than Unit.
            2 -> {
                // The manager's driver wrapper opens (and on first use configures) the database file.
                first as androidx.room.BaseRoomConnectionManager
                (second as androidx.sqlite.SQLiteDriver).open(third as String)
            }
            else -> com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper.bindCrossPromoViews(
                first as android.widget.FrameLayout,
                second as android.widget.ImageView,
                third as com.facebook.shimmer.ShimmerFrameLayout
            )
        }
    }
}
