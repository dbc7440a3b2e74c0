/*
 * Holds one shared loader whose fields serve two roles: tinting a CompoundButton or
 * CheckedTextView from style attributes, and loading and showing an AdMob native ad. For ads,
 * requestAd reads state to choose between loadNativeAd, showCachedAd or doing nothing.
 * loadNativeAd sets state and loading and hands results to listener objects, while showCachedAd
 * pulls containers and settings from NativeAdManager and passes them to renderNativeAd.
 * renderNativeAd inflates a NativeAdView, fills and styles its assets, attaches it to the frame
 * layout and posts follow-up tasks. The companion holds the shared instance plus the hideLoading
 * and applyStyle helpers.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.CheckedTextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.DrawableUtils
import androidx.appcompat.widget.TintTypedArray
import androidx.core.view.ViewCompat
import com.alrilio.allvideodownloaderxenstudio.R
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.MultiActionFunction
import app.ads.NativeAdManager
import app.ads.NativeAdType
import app.ads.NativeAdsShowAction
import app.ads.NativePreloadAction
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.AdConfig2

/** The app's one native ad loader (preload and show). */
val adconfig.Google_Ads.nativeAds: NativeAdLoader get() = NativeAdLoader.shared

/**
 * Fields are untyped and reused across roles: view holds the tinted widget or, for the
 * showCachedAd calls in requestAd, the cached NativeAd, and state holds either a tint
 * ColorStateList or an EventCounters value.
 */
class NativeAdLoader {
    var view: Any? = null;
    /**
     * Enables the tint list in the apply methods and, in requestAd's ordinal 5 branch, chooses a
     * fresh load over the ad held in view.
     */
    var hasTintList:Boolean = false;
    /**
     * Gates the tint mode in the apply methods and also gates new requests in loadNativeAd, which
     * sets it to true just before sending the request.
     */
    var loading:Boolean = false;
    var state: Any? = null;
    var tintMode: Any? = null;
    /**
     * Set before the preload request is sent, so further preloadNativeAd calls return at once
     * while it stays true.
     */
    var preloading: Boolean = false;

    constructor() {
    }

    /**
     * The tint methods cast view to a widget type, so they need an instance built with this
     * constructor; shared starts with view null.
     */
    constructor(view: TextView) {
        this.view = view;
    }

    /**
     * Reads the AppCompat CompoundButton styleable by position: index 1 and then 0 for the button
     * drawable, 2 for the tint list, 3 for the tint mode. view must be a CompoundButton.
     */
    fun initFromAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        val compoundButton = view as CompoundButton

        val context = compoundButton.context
        val attributes: TintTypedArray = TintTypedArray.obtainStyledAttributes(
            context,
            attrs,
            androidx.appcompat.R.styleable.CompoundButton,
            defStyleAttr, 0
        )

        val array = (attributes.wrappedTypeArray as TypedArray)
        // Records the resolved attributes on the view for layout inspection; it does not change
        // how the button looks.
        ViewCompat.saveAttributeDataForStyleable(compoundButton, compoundButton.context, androidx.appcompat.R.styleable.CompoundButton, attrs, attributes.wrappedTypeArray as TypedArray, defStyleAttr, 0)

        try {
            // Index 0 is only used when index 1 gave no drawable
            var buttonDrawableSet = false
            if (array.hasValue(1)) {
                val resourceId = array.getResourceId(1, 0)
                if (resourceId != 0) {
                    // A missing resource at index 1 is swallowed, so buttonDrawableSet stays false
                    // and the index 0 fallback can still apply.
                    try {
                        compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.context, resourceId))
                        buttonDrawableSet = true
                    } catch (ignored: Resources.NotFoundException) {
                    }
                }
            }
            if (!buttonDrawableSet && array.hasValue(0)) {
                val resourceId = array.getResourceId(0, 0)
                if (resourceId != 0) {
                    // No catch here: a NotFoundException at index 0 propagates after the finally
                    // block recycles the array.
                    compoundButton.setButtonDrawable(AppCompatResources.getDrawable(compoundButton.context, resourceId))
                }
            }
            if (array.hasValue(2)) {
                compoundButton.buttonTintList = attributes.getColorStateList(2)
            }
            if (array.hasValue(3)) {
                // -1 is the default when the attribute is absent, and null is the fallback mode
                // handed to parseTintMode.
                compoundButton.buttonTintMode = DrawableUtils.parseTintMode(array.getInt(3, -1), null)
            }
        } finally {
            // Recycling in finally releases the typed array even when setting the drawable throws.
            attributes.recycle()
        }
    }

    /**
     * Tints the checkmark only when a tint list or tint mode is pending; with neither flag set the
     * drawable is left untouched.
     */
    fun applyCheckMarkTint() {
        val checkMarkDrawable = (view as CheckedTextView).checkMarkDrawable
        if (checkMarkDrawable != null) {
            if (hasTintList || loading) {
                // mutate gives this view its own drawable state, so the tint does not spread to
                // other views that share the same drawable resource.
                val wrappedDrawable = checkMarkDrawable.mutate()
                if (hasTintList) {
                    wrappedDrawable.setTintList(state as ColorStateList?)
                }
                if (loading) {
                    wrappedDrawable.setTintMode(tintMode as PorterDuff.Mode?)
                }
                // Copying the view's drawable state lets a stateful tint list show the colour for
                // the current checked or pressed state right away.
                if (wrappedDrawable.isStateful) {
                    wrappedDrawable.setState((view as CheckedTextView).drawableState)
                }
                (view as CheckedTextView).checkMarkDrawable = (wrappedDrawable)
            }
        }
    }

    /**
     * Same steps as applyCheckMarkTint, applied to a CompoundButton's button drawable; view must
     * be that widget type.
     */
    fun applyButtonTint() {
        val buttonDrawable = (view as CompoundButton).buttonDrawable

        if (buttonDrawable != null) {
            if (hasTintList || loading) {
                val wrappedDrawable = buttonDrawable.mutate()
                if (hasTintList) {
                    wrappedDrawable.setTintList(state as ColorStateList?)
                }
                if (loading) {
                    wrappedDrawable.setTintMode(tintMode as PorterDuff.Mode?)
                }
                if (wrappedDrawable.isStateful) {
                    wrappedDrawable.setState((view as CompoundButton).drawableState)
                }
                (view as CompoundButton).buttonDrawable = wrappedDrawable
            }
        }
    }

    /**
     * Starts a background native load whose ad goes to TaskDispatcher and whose ad events go to
     * MediationAdForwarder; a null adId becomes an empty string.
     */
    fun preloadNativeAd(
        activity: Activity,
        adId: String?,
        multiActionListener: MultiActionFunction,
        onNativeLoadFailedAction: NativePreloadAction
    ) {
        if (preloading) {
            Log.d("REMOTEX_Native", "preLoadNative: in progress")
            return
        }

        // Default video options are attached so that video creatives can be returned.
        val videoOptions = VideoOptions.Builder().build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        val adLoader = AdLoader.Builder(activity, adId ?: "")
            .forNativeAd(TaskDispatcher(this, activity, multiActionListener, 0))
            .withAdListener(MediationAdForwarder(this, onNativeLoadFailedAction))
            .withNativeAdOptions(adOptions)
            .build()

        // Set before loadAd, so a call made while the request is pending is rejected by the guard
        // above.
        preloading = true
        adLoader.loadAd(AdRequest.Builder().build())


    }

    /**
     * Routes on the ordinal of state. Null and ordinals 0, 3 and 6 start a load, and 2 shows the
     * ad held in view. 5 reloads when hasTintList is true and otherwise shows the held ad, while
     * 1, 4, 7 and 8 do nothing. Example: with state null the elvis yields 0, so loadNativeAd runs.
     */
    fun requestAd(
        adId: String,
        activity: Activity,
        layoutResourceId: Int,
        nativeAdContainer: ConstraintLayout,
        nativeAdFrameLayout: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        isTransparent: Boolean,
        adType: NativeAdType,
        scrope: SwitchAction,
        functionShow: NativeAdsShowAction
    ) {
        // A null state starts a new load. Fails if state holds anything other than
        // EventCounters, such as a ColorStateList from the tint path.
        when ((state as EventCounters?)?.ordinal ?: 0) {
            0 -> {
                loadNativeAd(
                    adId,
                    activity,
                    layoutResourceId,
                    nativeAdContainer,
                    nativeAdFrameLayout,
                    shimmerLayout,
                    isTransparent,
                    adType,
                    scrope,
                    functionShow
                )
            }

            // These ordinals return without loading, showing or calling functionShow.
            1, 4, 7, 8 -> {
            }

            // The cached NativeAd is read from view; a null there ends in renderNativeAd's null
            // branch.
            2 -> {
                showCachedAd(
                    activity,
                    layoutResourceId,
                    view as NativeAd?,
                    scrope,
                    functionShow
                )
            }

            3 -> {
                loadNativeAd(
                    adId,
                    activity,
                    layoutResourceId,
                    nativeAdContainer,
                    nativeAdFrameLayout,
                    shimmerLayout,
                    isTransparent,
                    adType,
                    scrope,
                    functionShow
                )
            }

            5 -> {
                if (hasTintList) {
                    this.loadNativeAd(
                        adId,
                        activity,
                        layoutResourceId,
                        nativeAdContainer,
                        nativeAdFrameLayout,
                        shimmerLayout,
                        isTransparent,
                        adType,
                        scrope,
                        functionShow
                    )
                } else {
                    showCachedAd(
                        activity,
                        layoutResourceId,
                        view as NativeAd?,
                        scrope,
                        functionShow
                    )
                }
            }

            6 -> {
                loadNativeAd(
                    adId,
                    activity,
                    layoutResourceId,
                    nativeAdContainer,
                    nativeAdFrameLayout,
                    shimmerLayout,
                    isTransparent,
                    adType,
                    scrope,
                    functionShow
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Starts a foreground native load for one slot unless a load is already pending. Both
     * nativeAdFrameLayout and shimmerLayout must be non-null: they are asserted with !! when the
     * listener is built, even in the transparent case.
     */
    fun loadNativeAd(
        adId: String,
        activity: Activity,
        layoutResourceId: Int,
        nativeAdContainer: ConstraintLayout,
        nativeAdFrameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout?,
        isTransparent: Boolean,
        adType: NativeAdType?,
        scrope: SwitchAction,
        functionShow: NativeAdsShowAction
    ) {
        if (loading) {
            Log.d("REMOTEX_Native", "isNativeAdLoading: in progress")

            return
        }
        // Only a non-transparent slot has its container, shimmer and frame passed through c_2
        // before the request; a transparent slot keeps its current views as they are.
        if (!isTransparent) {
            c_2.Z(nativeAdContainer)
            c_2.Z(shimmerLayout!!)
            c_2.C(nativeAdFrameLayout!!)
        }

        // DelayedTask(3) is posted to the main thread to run one second after the request starts,
        // whatever the outcome of the load.
        Handler(Looper.getMainLooper()).postDelayed(DelayedTask(3), 1000)


        var adLoader = AdLoader.Builder(activity, adId)
            .forNativeAd(
                NativeAdLoadedListener(
                    this,
                    activity,
                    layoutResourceId,
                    scrope,
                    functionShow
                )
            )
            .withAdListener(
                NativeAdListener(
                    isTransparent,
                    this,
                    adId,
                    nativeAdContainer,
                    nativeAdFrameLayout!!,
                    shimmerLayout!!,
                    functionShow,
                    activity
                )
            )

        // Inline native ads get no NativeAdOptions; all other types get default video options.
        if (adType != NativeAdType.INLINE_NATIVE) {
            val videoOptions = VideoOptions.Builder().build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
            adLoader.withNativeAdOptions(adOptions)
        }
        val adLoader2 = adLoader.build()
        // state and loading are set after build and before loadAd, so requestAd and the guard
        // above see the load as pending from the moment the request is sent.
        state = EventCounters.LOADING
        loading = true
        adLoader2.loadAd(AdRequest.Builder().build())

    }

    /**
     * Container views and flags come from NativeAdManager, not from the caller. All five must be
     * non-null before anything is rendered.
     */
    fun showCachedAd(
        activity: Activity,
        layoutResourceId: Int,
        nativeAd: NativeAd?,
        scrope: SwitchAction,
        functionShow: NativeAdsShowAction
    ) {

        // Container, frame, shimmer, transparency flag, ad type and stored layout id all come from
        // NativeAdManager; the caller's layoutResourceId is used only as a fallback and in the
        // logs.
        val nativeAdContainer = NativeAdManager.adLayout() as ConstraintLayout?
        val nativeAdFrameLayout = NativeAdManager.adContainer()
        val shimmerLayout = NativeAdManager.shimmerView()

        val isTransparent = NativeAdManager.keepLayoutVisible()
        val adType = NativeAdManager.adType()
        val layoutId = NativeAdManager.layoutResId();

        // The shared WebView's timers, if one is set, are resumed before the null checks, so this
        // happens even when nothing is rendered.
        AdConfig2.webView?.resumeTimers();

        // layoutId is not part of this check; a null layoutId simply falls back to the argument.
        if (nativeAdContainer != null && nativeAdFrameLayout != null && shimmerLayout != null && isTransparent != null && adType != null) {
            // A layout id stored in NativeAdManager takes priority over the argument.
            val correctLayoutId = layoutId ?: layoutResourceId

            // Layout that belongs to the ad type
            val expectedLayoutId = when (adType.ordinal) {
                // Each ad type ordinal maps to one fixed layout id, and renderNativeAd always
                // receives this value, so a mismatch with correctLayoutId is only logged. Example:
                // ordinal 3 renders with 2131558568 even when the stored id differs.
                0 -> 2131558576
                1 -> 2131558783
                2 -> 2131558702
                3 -> 2131558568
                4 -> 2131558469
                5 -> 2131558472
                6 -> 2131558780
                7 -> 2131558466
                else -> throw NoWhenBranchMatchedException()
            }

            if (correctLayoutId != expectedLayoutId) {
                Log.w(
                    "REMOTEX_Native",
                    "populateNativeAdView: Layout mismatch detected! Current: $correctLayoutId, Expected for $adType: $expectedLayoutId. Using correct layout."
                )
            } else {
                Log.d(
                    "REMOTEX_Native",
                    "populateNativeAdView: layouts match.  currentLayout: $correctLayoutId"
                )
            }

            Log.d(
                "REMOTEX_Native",
                "populateNativeAdView: Using layout ${expectedLayoutId} (original: ${layoutResourceId}, current: ${layoutId}, adType: $adType)"
            )

            renderNativeAd(
                nativeAd,
                activity,
                expectedLayoutId,
                nativeAdContainer,
                adType,
                shimmerLayout,
                nativeAdFrameLayout,
                isTransparent,
                scrope,
                functionShow
            )
        } else {
            Log.d("REMOTEX_Native", "populateNativeAdView: null container or frameLayout")
            // A null isTransparent counts as false, so hideLoading also handles the container and
            // frame. functionShow then runs so the caller's flow continues without an ad.
            hideLoading(nativeAdContainer, nativeAdFrameLayout, shimmerLayout, isTransparent == true)
            functionShow.invoke()
        }
    }


        /**
         * Populates and displays the native ad in the provided layout
         */
        fun renderNativeAd(
            nativeAd: NativeAd?,
            activity: Activity,
            layoutResourceId: Int,
            containerLayout: ConstraintLayout,
            adType: NativeAdType,
            shimmerLayout: ShimmerFrameLayout,
            frameLayout: FrameLayout,
            isTransparent: Boolean,
            scrope: SwitchAction,
            functionShow: NativeAdsShowAction
        ) {
            // A null ad, or any exception while inflating or filling the view, ends in a
            // LayoutCallbackTask posted after 100 ms. Its last argument is 1 for a null ad and 0
            // for an exception.
            if (nativeAd != null) {
                try {

                    val className = activity.javaClass.simpleName
                    Log.d(
                        "REMOTEX_Native",
                        "renderNativeAd: Inflating layout $layoutResourceId for adType $adType in $className"
                    )

                    // 1. Inflate proper layout
                    val adView = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        layoutResourceId,
                        containerLayout,
                        false
                    ) as NativeAdView

                    // 2. Set MediaView (skip for inline native)
                    if (adType != NativeAdType.INLINE_NATIVE) adView.mediaView =
                        adView.findViewById(R.id.ad_media)

                    // 3. Set asset views
                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    // Asset views must be registered on the NativeAdView before setNativeAd below
                    // so the SDK can track them. The headline cast further down throws into the
                    // catch if the layout lacks a TextView with that id.
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                    adView.iconView = adView.findViewById(R.id.ad_app_icon)

                    // 4. Apply styles safely
                    applyStyle(
                        adView.callToActionView,
                        AdConfig2.ctaTextColor,
                        AdConfig2.ctaBackgroundColor
                    )
                    applyStyle(
                        adView.findViewById(R.id.ad_headline),
                        AdConfig2.headlineTextColor,
                        null
                    )
                    applyStyle(
                        adView.findViewById(R.id.ad_body),
                        AdConfig2.bodyTextColor,
                        null
                    )
                    // ad_advertiser is styled here but never registered as an asset view or filled
                    // with text.
                    applyStyle(
                        adView.findViewById(R.id.ad_advertiser),
                        AdConfig2.advertiserTextColor,
                        AdConfig2.advertiserBackgroundColor
                    )

                    // 5. Apply media background except for INLINE_NATIVE
                    if (adType != NativeAdType.INLINE_NATIVE) {
                        // A failure while colouring the media view is logged and rendering goes
                        // on; without this inner try it would fall to the outer catch and drop the
                        // ad.
                        try {
                            d_2.i0(
                                adView.findViewById(R.id.ad_media),
                                AdConfig2.mediaBackgroundColor
                            )
                        } catch (e: Exception) {
                            Log.e(
                                "REMOTEX_Native",
                                "populateNativeAdView_4: ${e.message?.toString()}"
                            )
                        }
                    }

                    // 6. Populate ad assets
                    (adView.headlineView as TextView).text = nativeAd.headline

                    // Media content is set only when the ad has some and a media view was
                    // registered, which inline ads never do.
                    nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }


                    // INVISIBLE keeps the view's space in the layout, so a missing asset does not
                    // shift the rest of the template.
                    if (nativeAd.body == null) {
                        adView.bodyView?.visibility = View.INVISIBLE
                    } else {
                        adView.bodyView?.visibility = View.VISIBLE
                        (adView.bodyView as TextView).text = nativeAd.body
                    }


                    if (nativeAd.callToAction == null) {
                        adView.callToActionView?.visibility = View.INVISIBLE
                    } else {
                        adView.callToActionView?.visibility = View.VISIBLE
                        (adView.callToActionView as Button).text = nativeAd.callToAction
                    }

                    if (nativeAd.icon == null) {
                        adView.iconView?.visibility = View.INVISIBLE
                    } else {
                        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                        adView.iconView?.visibility = View.VISIBLE
                    }

                    // Update UI: hide shimmer, show containers
                    c_2.C(shimmerLayout)
                    c_2.Z(containerLayout)
                    c_2.Z(frameLayout)

                    // DispatchTask is queued on the frame's message queue, so it runs only after
                    // this method has returned.
                    frameLayout.post(
                        DispatchTask(
                            containerLayout,
                            shimmerLayout,
                            frameLayout,
                            0
                        )
                    )
                    // Make sure to set the native ad
                    adView.setNativeAd(nativeAd)

                    // Add AdView to frame layout
                    frameLayout.removeAllViews()
                    // removeAllViews leaves at most one ad in the frame; the parent check avoids
                    // addView throwing for a view that is still attached elsewhere.
                    if (adView.parent != null) {
                        Log.e("REMOTEX_Native", "populateNativeAdView: adView.parent != null")
                        (adView.parent as ViewGroup).removeView(adView)

                    }
                    frameLayout.addView(adView)
                    Log.e("REMOTEX_Native", "populateNativeAdView: LOADED")
                    // ViewDispatchTask receives scrope 100 ms after the view is attached;
                    // functionShow is not called on this success path.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ViewDispatchTask(
                            this,
                            frameLayout,
                            containerLayout,
                            shimmerLayout,
                            scrope,
                            0
                        ), 100
                    )

                } catch (e: Exception) {
                    Log.d("REMOTEX_Native_Exp", "populateNativeAdView_Exp: ${e.message}")
                    Handler(Looper.getMainLooper()).postDelayed(
                        LayoutCallbackTask(
                            this,
                            containerLayout,
                            frameLayout,
                            shimmerLayout,
                            isTransparent,
                            functionShow,
                            0
                        ), 100
                    )
                }
            } else {
                Log.d("REMOTEX_Native", "populateNativeAdView: null")
                Handler(Looper.getMainLooper()).postDelayed(
                    LayoutCallbackTask(
                        this,
                        containerLayout,
                        frameLayout,
                        shimmerLayout,
                        isTransparent,
                        functionShow,
                        1
                    ), 100
                )
            }
        }

    companion object {
        /**
         * The nativeAds extension property returns this instance, so its loading flags and state
         * are shared by everyone who reaches the loader through it.
         */
        @JvmField val shared = NativeAdLoader()

        /**
         * Skips null views. The shimmer goes through c_2.C whenever it is present. The container
         * and frame are touched only when not transparent, and then the same DispatchTask that
         * renderNativeAd uses is posted on the frame.
         */
        @JvmStatic
        fun hideLoading(
            nativeAdContainer: ConstraintLayout?,
            nativeAdFrameLayout: FrameLayout?,
            shimmerLayout: ShimmerFrameLayout?,
            isTransparent: Boolean
        ) {

            shimmerLayout?.let { c_2.C(it) }
            if (!isTransparent) {
                nativeAdContainer?.let { c_2.C(it) }
                nativeAdFrameLayout?.let { c_2.C(it) }

                nativeAdFrameLayout?.post(
                    DispatchTask(
                        nativeAdContainer,
                        shimmerLayout,
                        nativeAdFrameLayout,
                        0
                    )
                )
            }

        }

        /**
         * Applies text and background color styles to a view safely
         */
        @JvmStatic
        fun applyStyle(view: View?, textColor: String?, bgColor: String?) {
            // Text colour applies only to TextView subclasses such as Button, and a null colour
            // leaves that property unchanged. Any exception from the d_2 calls is logged and
            // swallowed, so one bad colour string does not stop the remaining styles.
            if (view != null) {
                try {
                    // Set text color if the view is a TextView and textColor is provided
                    if (view is TextView && textColor != null) {
                        view.setTextColor(d_2.v0(textColor))
                    }
                    // Set background color if provided
                    if (bgColor != null) {
                        d_2.i0(view, bgColor)
                    }
                } catch (e: Exception) {
                    // Log an error if there's an issue setting the color
                    Log.e("REMOTEX_Native", "Error setting styles: ${e.message}")
                }
            }
        }
    }
}
