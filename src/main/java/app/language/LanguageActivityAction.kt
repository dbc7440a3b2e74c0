/*
 * Performs one of several language-screen tasks for a LanguageActivity, picked by the integer mode
 * given at construction, and returns Any so one callable type can serve every task. Mode 0 moves
 * on to onboarding and closes the activity, mode 1 inflates the layout and builds an
 * AnimationBinding from its views, mode 2 yields the activity, mode 3 marks an ad as pending, and
 * any other mode passes the ads container to ViewUtils.C unless an ad is pending. Only modes 1 and
 * 2 return something other than Unit.
 */
package app.language

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.AnimationBinding
import common.NativeLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import com.bumptech.glide.c_2 as ViewUtils

class LanguageActivityAction(
    private val activity: LanguageActivity,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            // The intent carries fromLanguage=true to OnboardingActivity, and finish is called
            // only after startActivity has been called.
            0 -> activity.startActivity(
                Intent(activity, OnboardingActivity::class.java)
                    .putExtra("fromLanguage", true),
            ).also { activity.finish() }

            1 -> {
                // Inflated with no parent and attachToParent false, so the root comes back
                // detached and without layout params from a container.
                val root = activity.layoutInflater.inflate(R.layout.activity_language, null, false)
                val view = root
                // id is reassigned before every lookup so that, when a lookup comes back null, it
                // still names the view that was missing.
                var id = R.id.adsContainer
                // Each lookup is nested inside the previous one's null check, so the first absent
                // view sends control straight to the exception below and the remaining lookups
                // never run.
                val adsContainer = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                if (adsContainer != null) {
                    id = R.id.animation_view
                    val animationView = ViewBindings.findChildViewById<View>(root, id) as LottieAnimationView?
                    if (animationView != null) {
                        id = R.id.cNative
                        val cNative = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                        if (cNative != null) {
                            id = R.id.imgAd
                            val imgAd = ViewBindings.findChildViewById<View>(root, id) as FrameLayout?
                            if (imgAd != null) {
                                id = R.id.imgAdText
                                val imgAdText = ViewBindings.findChildViewById<View>(root, id) as FrameLayout?
                                if (imgAdText != null) {
                                    id = R.id.layoutAdTxt
                                    val layoutAdTxt = ViewBindings.findChildViewById<View>(root, id) as FrameLayout?
                                    if (layoutAdTxt != null) {
                                        id = R.id.backButton
                                        val layoutAdTxtImg = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                                        if (layoutAdTxtImg != null) {
                                            id = R.id.doneButton
                                            val layoutAdTxtImgText = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                                            if (layoutAdTxtImgText != null) {
                                                id = R.id.nativeAdLayout
                                                val nativeAdLayout = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                                                if (nativeAdLayout != null) {
                                                    // This shadowing root is the inflated view cast to
                                                    // ConstraintLayout; if the layout's root is some
                                                    // other type, this cast throws ClassCastException
                                                    // instead of the missing-view exception.
                                                    val root = root as ConstraintLayout
                                                    id = R.id.primaryLayout
                                                    val primaryLayout = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                                                    if (primaryLayout != null) {
                                                        id = R.id.shimmer
                                                        val shimmer: View? = ViewBindings.findChildViewById<View>(root, id)
                                                        if (shimmer != null) {
                                                            // The shimmer view is not kept directly; it is
                                                            // wrapped in its own NativeLayoutBinding, and that
                                                            // binding is what AnimationBinding receives.
                                                            val shimmerLayout = NativeLayoutBinding.bind(shimmer)
                                                            id = R.id.str_recycler
                                                            val strRecycler = ViewBindings.findChildViewById<View>(root, id) as RecyclerView?
                                                            if (strRecycler != null) {
                                                                id = R.id.tvSkip
                                                                val tvSkip = ViewBindings.findChildViewById<View>(root, id) as TextView?
                                                                if (tvSkip != null) {
                                                                    // Built only when all thirteen lookups succeed, and
                                                                    // the argument order must match AnimationBinding's
                                                                    // constructor.
                                                                    return AnimationBinding(
                                                                        root,
                                                                        adsContainer,
                                                                        animationView,
                                                                        imgAd,
                                                                        imgAdText,
                                                                        layoutAdTxt,
                                                                        layoutAdTxtImg,
                                                                        layoutAdTxtImgText,
                                                                        primaryLayout,
                                                                        shimmerLayout,
                                                                        strRecycler,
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
                // Uses the outer, uncast root. For example, if imgAd is absent, id still holds
                // R.id.imgAd, so the message is the fixed prefix followed by that view's full
                // resource name from getResourceName.
                val resourceName = root.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            // Unlike the other modes, this returns the activity instance itself rather than Unit
            // or a binding.
            2 -> return activity

            // Setting adPending makes later calls in the fallback mode skip the ViewUtils.C call.
            3 -> activity.adPending = true

            else -> if (!activity.adPending) {
                // Runs only while adPending is false, so once mode 3 has run on this activity the
                // ads container is no longer passed on.
                activity.binding.let { binding ->
                    ViewUtils.C(binding.adsContainer)
                }
            }
        }
        // Reached by mode 0, mode 3 and the fallback branch; mode 1 returns or throws before this
        // point, and mode 2 returns directly.
        return Unit
    }
}
