/*
 * Shows a single onboarding slide whose content comes from an OnboardingSlideData parcel in the
 * fragment arguments, and places a native ad on it unless the user is premium. onCreateView builds
 * the ProfileBinding by hand, onViewCreated fills in or hides the slide content, and onResume
 * picks the ad settings for the slide position from remote config. onResume shows a preloaded ad
 * kept on OnboardingActivity, or loads one when none is kept. Full-screen ad slides (positions 1
 * and 3) also run a countdown timer, which onPause cancels. Any method that uses binding!! must
 * run between onCreateView and onDestroyView, because only then is binding set.
 */
package app.onboarding

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ads.AdSizeMapper
import app.ads.NativeAdType
import app.ads.NativeAdViewFactory
import billing.ProductCatalog.isPremium
import common.NativeLayoutBinding
import app.binding.ProfileBinding
import app.core.ButtonBar
import app.di.KoinScopeAccessor
import app.network.AppUtils.log as logEvent
import app.ui.DelayedViewAction
import app.ui.applyNativeStyles
import app.ui.setSafeClickListener
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.models.OnboardingSlideData
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import java.util.logging.Level

class OnboardingSlideFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: ProfileBinding? = null
    /**
     * Set in onAttach and cleared in onDetach. It stays null if the host is not an
     * OnboardingActivity, and then every activity-guarded step is skipped.
     */
    private var activity: OnboardingActivity? = null
    val onboardingActivity: OnboardingActivity? get() = activity
    /**
     * Resolved once, when the fragment is constructed, from the Koin scope tied to this fragment.
     */
    private val remoteConfigViewModel: RemoteConfigViewModel =
        KoinScopeAccessor.scopeOf(this).get(RemoteConfigViewModel::class, null, null)
    /**
     * Countdown length used when the slide gives no adTimer. onViewCreated can replace it with
     * timeSettings.onboardingInterval from remote config.
     */
    var defaultTimerMillis = 9000L

    /**
     * Sets the same height mode on the ads container, the native root container and the included
     * native layout, so that all three either fill the parent or wrap their content together.
     */
    fun setNativeLayoutHeight(binding: ProfileBinding, type: NativeAdType) {
        val contentParams = binding.adsContainer.layoutParams
        val footerParams = binding.rootNativeContainer.layoutParams
        val nativeParams = binding.nativeLayout.root.layoutParams

        if (type == NativeAdType.FULL_NATIVE) {
            contentParams.height = ViewGroup.LayoutParams.MATCH_PARENT // Strechable height
            footerParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            nativeParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT  // Wrap content otherwise
            footerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            nativeParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // The changed params are assigned back to each view. A View picks up new layout params and
        // requests a new layout when setLayoutParams is called.
        binding.adsContainer.layoutParams = contentParams
        binding.rootNativeContainer.layoutParams = footerParams
        binding.nativeLayout.root.layoutParams = nativeParams
    }

    /**
     * Reads the ad settings for the host activity. requireActivity throws if the fragment is not
     * attached.
     */
    private fun getAdConfig(): RemoteAdSettings {
        return remoteConfigViewModel.getAdConfig(requireActivity())
    }

    /**
     * Requests an ad for the given unit id and shows it in the native layout chosen by layoutType.
     * deferredAction is wrapped together with the binding in an OnboardingDeferredAction, and the
     * call passes that as its second callback.
     */
    private fun loadNativeAd(
        adId: String, activity: OnboardingActivity, layoutType: NativeAdType, deferredAction: (() -> Unit)?
    ) {
        val binding = this.binding!!
        val includeBinding = binding.nativeLayout
        // Builds the view set (card, ad container, shimmer, layout resource) for the chosen layout
        // type, and sizes the containers to match before any ad content arrives.
        val views = NativeAdViewFactory.create(includeBinding, layoutType)
        setNativeLayoutHeight(binding, layoutType)
        val cardView = views.cardView
        d_2.j0(cardView)

        d_2.q0(
            activity,
            listOf(adId),
            views.layoutResId,
            binding.rootNativeContainer,
            views.adContainer,
            views.shimmerView,
            this.activity?.getCurrentSlide()?.isAdLoaded == true,
            layoutType,
            { app.demo.ui.CallbackDispatcher(this, 2).invoke() },
            { OnboardingDeferredAction(this, binding, deferredAction, 0).invoke() },
        )
    }

    /**
     * Shows an ad that was already loaded rather than requesting one. It uses the same view set
     * and sizing as loadNativeAd.
     */
    private fun showNativeAd(activity: OnboardingActivity, ad: NativeAd, layoutType: NativeAdType) {
        val binding = this.binding!!
        val includeBinding = binding.nativeLayout
        val views = NativeAdViewFactory.create(includeBinding, layoutType)
        setNativeLayoutHeight(binding, layoutType)
        val cardView = views.cardView
        d_2.j0(cardView)
        // Marks the current slide's ad as loaded before the ad is handed over. loadNativeAd reads
        // this mark later.
        this.activity?.markCurrentSlideAdLoaded()
        d_2.r0(
            activity,
            views.layoutResId,
            binding.rootNativeContainer,
            views.adContainer,
            ad,
            views.shimmerView,
            layoutType
        )
    }

    /**
     * Gives the 1-based slide number used in event names: position 2 gives 3. It gives 1 when the
     * arguments, the parcel or its position are missing, or when reading the parcel throws.
     */
    fun getSlideNumber(): Int {
        val arguments: Bundle? = arguments
        val parcelable: Parcelable? = try {
            // On API 33 and above, the type-checked getParcelable overload is used. Older versions
            // use the deprecated untyped call, and its result is cast below.
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(ARG_SLIDE_DATA, OnboardingSlideData::class.java)
            } else {
                @Suppress("DEPRECATION") arguments?.getParcelable<Parcelable>(ARG_SLIDE_DATA)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val slideData = parcelable as OnboardingSlideData?
        return (slideData?.position ?: 0) + 1
    }

    /**
     * Does nothing unless the fragment is currently visible. Otherwise it logs a SEVERE event and
     * advances the onboarding by calling the activity's onNextClicked.
     */
    fun handleFullNativeFailure(activity: OnboardingActivity) {
        if (!isVisible) return
        logEvent("onFullNativeFailed:: Full native failed", level = Level.SEVERE)
        activity.onNextClicked()
    }

    /**
     * Runs when the ad for this slide is turned off. It passes the ads container, plus the next
     * button with the scroll view id, as the premium branch of onViewCreated does.
     */
    private fun hideNativeAd() {
        val binding = this.binding!!
        c_2.C(binding.adsContainer)
        d_2.k0(binding.btnNext, binding.scrollView.id)
    }


    /**
     * Countdown for full-screen ad slides. timerRunning stops a second timer from starting while
     * one is active. onPause and resetAdTimer clear it.
     */
    private var adTimer: CountDownTimer? = null
    private var timerRunning = false

    /**
     * Empties the progress bar and passes the timer bar to c_2.C, then clears timerRunning so
     * startAdTimer can run again. When the close icon is not VISIBLE, it fades the icon to alpha 0
     * over FADE_DURATION / 2 (150 ms) and then runs DelayedViewAction on it.
     */
    private fun resetAdTimer() {
        binding?.apply {
            (buttonBar.progressBar as ProgressBar).progress = 0
            c_2.C(buttonBar.root as ConstraintLayout)
            if (ivCross.visibility != View.VISIBLE) {
                ivCross.animate().alpha(0f).setDuration(FADE_DURATION / 2)
                    .withEndAction(DelayedViewAction(0, ivCross)).start()
            }
        }
        timerRunning = false
    }

    /**
     * The slide's adTimer is in seconds: 0 skips the countdown and resets at once, a negative or
     * missing value uses defaultTimerMillis, and 5 gives 5000 ms. The progress bar starts full and
     * counts down in milliseconds.
     */
    private fun startAdTimer() {
        val slideData = activity?.getCurrentSlide()
        val remainingTime = slideData?.adTimer ?: -1
        // The early return keeps a repeated onResume from starting an overlapping timer while one
        // is still running.
        if (timerRunning) return
        if (remainingTime == 0) {
            resetAdTimer()
            return
        }
        val totalMillis = if (remainingTime < 0) defaultTimerMillis else remainingTime * 1000L
        timerRunning = true
        val binding = this.binding!!
        c_2.Z(binding.buttonBar.root as ConstraintLayout)
        c_2.C(binding.ivCross)
        val progressBar = binding.buttonBar.progressBar as ProgressBar
        val timerText = binding.buttonBar.timerText as TextView
        progressBar.max = totalMillis.toInt()
        progressBar.progress = totalMillis.toInt()
        adTimer = object : CountDownTimer(totalMillis, 1000L) {
            // Ticks come every second. Integer division truncates, so 4300 ms left shows "4" and
            // sets the progress to 4300.
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = (millisUntilFinished / 1000).toInt()
                progressBar.progress = millisUntilFinished.toInt()
                timerText.text = "${secondsLeft}"
            }

            // When the time runs out, the same reset path as a zero-length timer is used.
            override fun onFinish() {
                resetAdTimer()
            }
        }.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves activity null if the host is any other Activity type.
        activity = context as? OnboardingActivity
    }

    /**
     * Inflates the slide layout and looks up each required child by id, building ProfileBinding
     * only when every child is found. If any child is missing, it throws NullPointerException
     * naming that id's resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558560, container, false)
        // Binds each child view; the id of the first one not found is reported
        var missingId = 2131361899
        val timerView = ViewBindings.findChildViewById<View>(view, 2131361899)
        if (timerView != null) {
            // The progress bar and timer text sit inside the timer view and throw at once if
            // absent, rather than going through missingId.
            val progressBar = ViewBindings.findChildViewById<View>(timerView, 2131362769) as ProgressBar?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + timerView.resources.getResourceName(2131362769)
                )
            val timerRoot = timerView as ConstraintLayout
            val timerText = ViewBindings.findChildViewById<View>(timerView, 2131363019) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + timerView.resources.getResourceName(2131363019)
                )
            val buttonBar = ButtonBar(timerRoot, progressBar, timerText, 6)
            // Each failed lookup exits only this labelled block, via return@bind, and falls
            // through to the throw below.
            run bind@{
                missingId = 2131361906
                val adsContainer = ViewBindings.findChildViewById<View>(view, 2131361906) as ConstraintLayout? ?: return@bind
                missingId = 2131361917
                val animView = ViewBindings.findChildViewById<View>(view, 2131361917) as ImageView? ?: return@bind
                missingId = 2131362009
                val btnNext = ViewBindings.findChildViewById<View>(view, 2131362009) as MaterialButton? ?: return@bind
                missingId = 2131362353
                val ivCross = ViewBindings.findChildViewById<View>(view, 2131362353) as ShapeableImageView? ?: return@bind
                missingId = 2131362677
                val nativeView = ViewBindings.findChildViewById<View>(view, 2131362677) ?: return@bind
                val nativeLayout = NativeLayoutBinding.bind(nativeView)
                missingId = 2131362818
                val rootNativeContainer = ViewBindings.findChildViewById<View>(view, 2131362818) as ConstraintLayout? ?: return@bind
                missingId = 2131362926
                val scrollView = ViewBindings.findChildViewById<View>(view, 2131362926) as ScrollView? ?: return@bind
                missingId = 2131363017
                val tvSubtitle = ViewBindings.findChildViewById<View>(view, 2131363017) as MaterialTextView? ?: return@bind
                missingId = 2131363020
                val tvTitle = ViewBindings.findChildViewById<View>(view, 2131363020) as MaterialTextView? ?: return@bind
                val root = view as ConstraintLayout
                binding = ProfileBinding(
                    root,
                    buttonBar,
                    adsContainer,
                    animView,
                    btnNext,
                    ivCross,
                    nativeLayout,
                    rootNativeContainer,
                    scrollView,
                    tvSubtitle,
                    tvTitle
                )
                // Because run is inline, this returns from onCreateView itself. It is the only
                // successful exit.
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Logs the destroy event while activity is still set, and before binding is cleared.
        // getSlideNumber reads only the arguments, so it still works here.
        activity?.let { d_2.Y(it, "OnboardingSlide${getSlideNumber()}Frag_onDestroyView") }
        binding = null
    }

    /**
     * Premium users get no ad work at all. Otherwise this reads the slide data again and branches
     * on its position. Positions 0, 2 and 4 take their layout type from config, with MEDIUM_NATIVE
     * as the default. Positions 1 and 3 always use FULL_NATIVE and start the countdown. Any other
     * position does nothing.
     */
    override fun onResume() {
        super.onResume()
        if (isPremium()) return
        val parcelable: Parcelable? = try {
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(ARG_SLIDE_DATA, OnboardingSlideData::class.java)
            } else {
                @Suppress("DEPRECATION") arguments?.getParcelable<Parcelable>(ARG_SLIDE_DATA)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val slideData = parcelable as OnboardingSlideData?
        if (slideData == null) return
        val activity = this.activity ?: return
        // The resume event is logged before the visibility check, so it is logged even when the
        // slide is not visible.
        d_2.Y(activity, "OnboardingSlide${getSlideNumber()}Frag_onResume")
        // Only the visible slide sets up its ad, so neighbouring slides that are resumed but
        // hidden do not load ads.
        if (!isVisible) return
        logEvent("slide new position: ${slideData.position}")
        when (slideData.position) {
            0 -> {
                Log.d(
                    "handle1stSlide",
                    "handle1stSlide: ${remoteConfigViewModel.getAdConfig(activity).onboardingSlide1Native.isEnable}"
                )
                if (!remoteConfigViewModel.getAdConfig(activity).onboardingSlide1Native.isEnable) {
                    hideNativeAd()
                } else {
                    Log.d("handle1stSlide212", "handle1stSlide: ${OnboardingActivity.firstSlideAd}")
                    activity.applyNativeStyles(remoteConfigViewModel.getAdConfig(activity).nativeStyles)
                    // A preloaded ad kept on OnboardingActivity is shown directly. Without one, an
                    // ad is requested with the last entry of adUnitIds, so with three ids index 2
                    // is used. The list must not be empty.
                    OnboardingActivity.firstSlideAd?.let {
                        showNativeAd(
                            activity,
                            it,
                            AdSizeMapper.toNativeAdType(
                                remoteConfigViewModel.getAdConfig(activity).onboardingSlide1Native.layoutType,
                                NativeAdType.MEDIUM_NATIVE
                            )
                        )
                    } ?: run {
                        loadNativeAd(
                            getAdConfig().onboardingSlide1Native.adUnitIds[getAdConfig().onboardingSlide1Native.adUnitIds.size - 1],
                            activity,
                            AdSizeMapper.toNativeAdType(
                                remoteConfigViewModel.getAdConfig(activity).onboardingSlide1Native.layoutType,
                                NativeAdType.MEDIUM_NATIVE
                            ),
                            null
                        )
                    }
                }
            }

            1 -> {
                Log.d(
                    "handle1stSlide",
                    "onboardingSlide2FullNative: ${remoteConfigViewModel.getAdConfig(activity).onboardingSlide2FullNative.isEnable}"
                )
                if (!remoteConfigViewModel.getAdConfig(activity).onboardingSlide2FullNative.isEnable) {
                    hideNativeAd()
                } else {
                    activity.applyNativeStyles(remoteConfigViewModel.getAdConfig(activity).nativeStyles)
                    OnboardingActivity.secondSlideAd?.let {
                        showNativeAd(activity, it, NativeAdType.FULL_NATIVE)
                    } ?: run {
                        loadNativeAd(
                            getAdConfig().onboardingSlide2FullNative.adUnitIds[getAdConfig().onboardingSlide2FullNative.adUnitIds.size - 1],
                            activity,
                            NativeAdType.FULL_NATIVE,
                            OnboardingCompletionAction(this, activity, 0),
                        )
                    }
                    // The timer starts whether the ad came from the preloaded cache or is still
                    // loading.
                    startAdTimer()
                }
            }

            2 -> {
                Log.d(
                    "handle1stSlide",
                    "onboardingSlide3Native: ${remoteConfigViewModel.getAdConfig(activity).onboardingSlide3Native.isEnable}"
                )

                if (!remoteConfigViewModel.getAdConfig(activity).onboardingSlide3Native.isEnable) {
                    hideNativeAd()
                } else {
                    Log.d("handle1stSlide212", "handle1stSlide: ${OnboardingActivity.firstSlideAd}")
                    activity.applyNativeStyles(remoteConfigViewModel.getAdConfig(activity).nativeStyles)
                    OnboardingActivity.thirdSlideAd?.let {
                        showNativeAd(
                            activity,
                            it,
                            AdSizeMapper.toNativeAdType(
                                remoteConfigViewModel.getAdConfig(activity).onboardingSlide3Native.layoutType,
                                NativeAdType.MEDIUM_NATIVE
                            )
                        )
                    } ?: run {
                        loadNativeAd(
                            getAdConfig().onboardingSlide3Native.adUnitIds[getAdConfig().onboardingSlide3Native.adUnitIds.size - 1],
                            activity,
                            AdSizeMapper.toNativeAdType(
                                remoteConfigViewModel.getAdConfig(activity).onboardingSlide3Native.layoutType,
                                NativeAdType.MEDIUM_NATIVE
                            ),
                            null
                        )
                    }
                }
            }

            3 -> {
                Log.d(
                    "handle1stSlide",
                    "onboardingSlide4FullNative: ${remoteConfigViewModel.getAdConfig(activity).onboardingSlide4FullNative.isEnable}"
                )
                if (!remoteConfigViewModel.getAdConfig(activity).onboardingSlide4FullNative.isEnable) {
                    hideNativeAd()
                } else {
                    activity.applyNativeStyles(remoteConfigViewModel.getAdConfig(activity).nativeStyles)
                    OnboardingActivity.fourthSlideAd?.let {
                        showNativeAd(activity, it, NativeAdType.FULL_NATIVE)
                    } ?: run {
                        loadNativeAd(
                            getAdConfig().onboardingSlide4FullNative.adUnitIds[getAdConfig().onboardingSlide4FullNative.adUnitIds.size - 1],
                            activity,
                            NativeAdType.FULL_NATIVE,
                            OnboardingCompletionAction(this, activity, 0)
                        )
                    }
                    startAdTimer()
                }
            }

            4 -> {
                Log.d(
                    "handle1stSlide",
                    "onboardingSlide5Native: ${remoteConfigViewModel.getAdConfig(activity).onboardingSlide5Native.isEnable}"
                )
                if (!remoteConfigViewModel.getAdConfig(activity).onboardingSlide5Native.isEnable) {
                    hideNativeAd()
                } else {
                    Log.d("handle1stSlide212", "handle1stSlide: ${OnboardingActivity.fifthSlideAd}")
                    activity.applyNativeStyles(remoteConfigViewModel.getAdConfig(activity).nativeStyles)
                    OnboardingActivity.fifthSlideAd?.let {
                        showNativeAd(
                            activity,
                            it,
                            AdSizeMapper.toNativeAdType(
                                remoteConfigViewModel.getAdConfig(activity).onboardingSlide5Native.layoutType,
                                NativeAdType.MEDIUM_NATIVE
                            )
                        )
                    } ?: run {
                        loadNativeAd(
                            getAdConfig().onboardingSlide5Native.adUnitIds[getAdConfig().onboardingSlide5Native.adUnitIds.size - 1],
                            activity,
                            AdSizeMapper.toNativeAdType(
                                remoteConfigViewModel.getAdConfig(activity).onboardingSlide5Native.layoutType,
                                NativeAdType.MEDIUM_NATIVE
                            ),
                            null
                        )
                    }
                }
            }

        }
    }

    /**
     * Cancels the countdown and clears the flag, so the next onResume can start a fresh timer with
     * its full length.
     */
    override fun onPause() {
        super.onPause()
        activity?.let { d_2.Y(it, "OnboardingSlide${getSlideNumber()}Frag_onPause") }
        adTimer?.cancel()
        timerRunning = false
    }

    /**
     * Returns early when there are no arguments or no slide data. Because onViewCreated runs
     * before onResume, the config interval set here is already in place when startAdTimer reads
     * defaultTimerMillis.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments: Bundle? = getArguments() ?: return
        val binding = this.binding!!
        val parcelable: Parcelable? = try {
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(ARG_SLIDE_DATA, OnboardingSlideData::class.java)
            } else {
                @Suppress("DEPRECATION") arguments?.getParcelable<Parcelable>(ARG_SLIDE_DATA)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val slideData = parcelable as OnboardingSlideData?
        if (slideData == null) return
        activity?.let { d_2.Y(it, "OnboardingSlide${getSlideNumber()}Frag_onViewCreated") }
        // For premium users, the ad area is handled here the same way as in hideNativeAd, since
        // onResume returns before touching ads for them.
        if (isPremium()) {
            c_2.C(binding.adsContainer)
            d_2.k0(binding.btnNext, binding.scrollView.id)
        }
        activity?.let {
            val config = remoteConfigViewModel.getAdConfig(it)
            config?.timeSettings?.let { it1 -> defaultTimerMillis = it1.onboardingInterval }
        }
        // Positions 1 and 3 are the full-screen ad slides. The image, texts and next button are
        // passed to c_2.C, and only the close icon gets a click listener.
        if (slideData.position == 1 || slideData.position == 3) {
            c_2.C(binding.animView)
            c_2.C(binding.tvTitle)
            c_2.C(binding.tvSubtitle)
            c_2.C(binding.btnNext)
            binding.ivCross.setSafeClickListener(OnboardingSlideClickListener(this, 0))
        } else {
            val slideImage = binding.animView
            val slideTitle = binding.tvTitle
            val slideDescription = binding.tvSubtitle
            val nextButton = binding.btnNext
            // Content slides fill the image, title, subtitle and button text from the parcel. Both
            // the next button and the close icon get listeners, with handler codes 1 and 0.
            slideImage.setImageResource(slideData.animId)
            slideTitle.text = slideData.title
            slideDescription.text = slideData.description
            nextButton.text = slideData.btnText
            nextButton.setSafeClickListener(OnboardingSlideClickListener(this, 1))
            binding.ivCross.setSafeClickListener(OnboardingSlideClickListener(this, 0))
        }
    }

    companion object {
        /**
         * Key under which the slide's OnboardingSlideData parcel is stored in the fragment
         * arguments.
         */
        private const val ARG_SLIDE_DATA = "onboarding_slide_data"
        /**
         * Base fade time in milliseconds. resetAdTimer uses half of it.
         */
        private const val FADE_DURATION = 300L
    }

}
