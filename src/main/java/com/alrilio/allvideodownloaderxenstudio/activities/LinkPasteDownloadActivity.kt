/*
 * Lets the user paste or type a video link for the platform picked by the caller's "open_option"
 * extra, then starts a download for it. onCreate uses that option to set the header, the open-app
 * button and its target. It also wires every click to onClick, observes the download view model
 * and loads the top and bottom ad slots unless the user is premium. A download click checks the
 * input, any isYoutubeUrl match and the network, then calls validateUrl; only a "true" result
 * sends a Payload to validateAndProcessLink. Each non-null server response goes to
 * showFacebookBottomSheet, which processes it on the IO dispatcher, and showSingleVideoToDownload
 * shows the resulting rows in a sheet.
 */
package com.alrilio.allvideodownloaderxenstudio.activities

import app.activity.listeners.AdsContainerAction
import app.ads.AdSizeMapper
import app.ads.NativeAdViewFactory
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.U_2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.lifecycleScope
import app.ads.BannerAdSize
import app.ads.NativeAdType
import billing.ProductCatalog.isPremium
import app.browser.EditTextWatcher
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.demo.InstaDemoActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model.Payload
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model.SocialResponse
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import androidx.core.content.ContextCompat as ContextColorCompat
import app.binding.ActivityLinkPasteBinding
import app.fetch.DownloadViewModel2
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import common.NativeLayoutBinding
import app.network.AppUtils
import app.network.Refreshable
import app.network.AppUtils.hasPermissionsForSdk
import app.network.AppUtils.requestPermissionsForSdk
import app.network.DownloadUtils.getClipboardText
import app.network.DownloadUtils.hasClipboardText
import app.network.DownloadUtils.hideKeyboard
import app.network.DownloadUtils.isNetworkAvailable
import app.network.DownloadUtils.isYoutubeUrl
import app.network.DownloadUtils.loadUrlInWebView
import app.activity.listeners.FacebookDialogCoroutine
import app.activity.listeners.processServerResponse
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import kotlin.jvm.internal.Ref
import app.ui.applyNativeStyles
import app.ui.setContentViewWithInsets

/**
 * The activity is its own click listener for every view registered in onCreate, so onClick must
 * branch on the clicked view's id.
 */
class LinkPasteDownloadActivity : BaseActivity(), View.OnClickListener {


    // =========================================================================
    // 2. FIELDS AND PROPERTIES
    // =========================================================================

    // --- View Binding ---
    val binding by lazy {
        // Inflated on first access; onCreate hands it to setContentViewWithInsets before any view
        // is read.
        ActivityLinkPasteBinding.inflate(layoutInflater)
    }

    /**
     * The lazy block returns the activity itself, so this value is never null and the `activity!!`
     * calls in onClick cannot throw.
     */
    val activity: LinkPasteDownloadActivity? by lazy {
        this
    }

    // --- Ads and Resources ---
    private var refreshable: Refreshable? = null

    /**
     * Holds the initial ad-loading coroutine from onCreate; it is cancelled before a new one is
     * assigned, so at most one such job is tracked.
     */
    var loadJob: Job? = null

    /**
     * Runs the delayed ad setup on the main thread; its queue is cleared before posting, so
     * repeated posts replace earlier pending ones.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Serialises setupTopAds between the onCreate job and the onResume coroutine, so two loads
     * into the top slot do not interleave inside the locked blocks.
     */
    val topAdMutex = Mutex()
    /** Set once an ad has filled a slot, so a later failed reload does not hide it. */
    var isAdLoaded = false
    /**
     * Same role as topAdMutex, but for setupBottomAds.
     */
    val bottomAdMutex = Mutex()


    // --- State and Configuration ---
    /**
     * Set after the first resume so that later resumes reload the ads.
     */
    var hasResumed = false
    private var isPermissionPending = false

    /**
     * The option passed from the calling activity (e.g., "INSTA_OPEN").
     */
    private val openOption by lazy {
        // Read once from the launching intent; it is null when the extra is absent, and that case
        // falls into the last branch of onCreate's when.
        intent.getStringExtra("open_option")
    }

    /**
     * These defaults equal the "INSTA_OPEN" values; every branch in onCreate overwrites both, so
     * they matter only before onCreate runs.
     */
    private var targetPackage = "com.instagram.android"
    private var targetUri = "instagram://user?username=example"

    /**
     * Whatever activity this launcher starts, its result re-runs checkForThePermission(null),
     * which keeps the previously stored refreshable and checks again.
     */
    val permissionLauncher = registerForActivityResult(U_2<android.content.Intent, androidx.activity.result.ActivityResult>(4)) {
        checkForThePermission(null)
    }

    // =========================================================================
    // 3. DEPENDENCY INJECTION (LAZY INITIALIZATION)
    // =========================================================================

    val downloadViewModel: DownloadViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking on the lazy, so the first access must not race between threads;
        // Koin's getViewModel ties the model to this activity.
        getViewModel<DownloadViewModel2>()
    }

    val mainViewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }

    private val remoteConfigViewModel: RemoteConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RemoteConfigViewModel>()
    }

    /**
     * A getter, not a cached value: every read calls getAdConfig again, and a null result makes
     * both setup methods return without loading.
     */
    val remoteAdSettings: RemoteAdSettings?
        get() = remoteConfigViewModel.getAdConfig(this)

    /**
     * A non-null refreshable replaces the stored one, while null keeps the old one. Either way the
     * stored refreshable is refreshed: straight away if the permissions are already held,
     * otherwise from the callback of the permission request.
     */
    fun checkForThePermission(refreshable: Refreshable?) {
        if (refreshable != null) {
            this.refreshable = refreshable
        }
        val mediaPermissions = AppUtils.mediaPermissions
        val storagePermissions = AppUtils.storagePermissions

        if (!hasPermissionsForSdk(mediaPermissions, storagePermissions)) {
            requestPermissionsForSdk(
                this,
                mediaPermissions,
                storagePermissions
            ) {
                this.refreshable?.refresh()
            }
        } else {
            Log.d("checkForThePermission", "checkForThePermissionin:")
            this.refreshable?.refresh()
        }
    }

    // =========================================================================
    // 5. HELPER & COMPANION
    // =========================================================================

    fun loadNativeOrBannerAd(
        nativeDetails: RemoteAdSettings.RemoteAdDetails,
        bannerDetails: RemoteAdSettings.RemoteAdDetails,
        nativeLayout: NativeLayoutBinding,
        nativeRoot: ConstraintLayout,
        bannerRoot: ConstraintLayout,
        shimmerFrameLayout: O0_2,
        adsContainer: ConstraintLayout,
        isReload: Boolean
    ) {
        // Chooses what fills one ad slot, in this order: premium, then native if enabled, then
        // banner if enabled, then neither. Native wins when both are enabled. The cast runs before
        // the premium check, so it throws ClassCastException whenever field f is not a
        // ShimmerFrameLayout, even for premium users.
        val shimmerViewContainer = (shimmerFrameLayout.f as ShimmerFrameLayout)

        // Check if user has premium version
        if (isPremium()) {
            // Premium users get no ad request for this slot; adsContainer goes to c_2.C and the
            // method returns.
            c_2.C(adsContainer)
            return
        }

        // Create callbacks with activity reference
        val initialLoadCallback = AdsContainerAction(adsContainer, this)
        // Both callbacks are built from the same activity and container in opposite argument
        // order, and both loaders below receive them in the same positions.
        val childLoadCallback = AdsContainerAction(this, adsContainer)

        // Try to show native ad first if enabled
        if (nativeDetails.isEnable) {
            // Get styles from remote config
            val nativeStyles = remoteAdSettings?.nativeStyles
            // Styles from the remote config are applied before the native views are created.
            if (nativeStyles != null) {
                applyNativeStyles(nativeStyles)
            }

            // The remote layoutType is mapped to a NativeAdType, with SMALL_NATIVE passed as the
            // second argument.
            val finalNativeType = AdSizeMapper.toNativeAdType(
                nativeDetails.layoutType,
                NativeAdType.SMALL_NATIVE
            )
            // The factory picks the card, the container, the shimmer view and the layout resource
            // matching that type from nativeLayout.
            val views = NativeAdViewFactory.create(nativeLayout, finalNativeType)

            d_2.j0(views.cardView)

            // The native loader gets the isReload flag and the callbacks, just as the banner
            // loader does below.
            d_2.q0(
                this,
                nativeDetails.adUnitIds,
                views.layoutResId,
                nativeRoot,
                views.adContainer,
                views.shimmerView,
                isReload,
                finalNativeType,
                initialLoadCallback,
                childLoadCallback
            )
        }
        // Fallback to banner ad if native is disabled
        else if (bannerDetails.isEnable) {
            // Reached only when native is disabled and banner is enabled.
            c_2.C(nativeRoot)
            c_2.Z(bannerRoot)
            c_2.Z(shimmerViewContainer)

            val bannerAdUnitIds = bannerDetails.adUnitIds
            val bannerAdContainer = shimmerFrameLayout.d as FrameLayout

            val bannerSize = b_2.L(bannerDetails.layoutType, BannerAdSize.LARGE_BANNER)

            d_2.n0(
                this,
                bannerAdUnitIds,
                bannerRoot,
                bannerAdContainer,
                shimmerViewContainer,
                bannerSize,
                isReload,
                initialLoadCallback,
                childLoadCallback,
                16
            )
        }
        // Hide if both are disabled
        else {
            // Both formats disabled: the whole slot goes to c_2.C and nothing is requested.
            c_2.C(adsContainer)
        }
    }

    /**
     * Sets up the bottom native/banner ad.
     */
    fun LinkPasteDownloadActivity.setupBottomAds(activity: LinkPasteDownloadActivity, isReload: Boolean) {
        // Callers pass the activity itself, so the receiver and the argument are the same object.
        // Both the native and the banner entries must be present; if either is null the method
        // returns without loading, even if the other one is enabled.
        val bottomNativeDetails = activity.remoteAdSettings?.nativeLinkPasteDownloadBottom ?: return
        val bottomBannerDetails = activity.remoteAdSettings?.linkPasteDownloadBannerBottom ?: return

        val nativeLayoutBottom = activity.binding.nativeLayoutBottom
        val nativeContainerBottom = activity.binding.nativeContainerBottom
        val bannerContainerBottom = activity.binding.bannerContainerBottom
        val bannerLayoutBottom = activity.binding.bannerLayoutBottom
        val adsContainerBottom = activity.binding.adsContainerBottom

        // bannerLayoutBottom fills the shimmerFrameLayout parameter, so it supplies both the
        // shimmer view (field f) and the banner container (field d).
        activity.loadNativeOrBannerAd(
            bottomNativeDetails,
            bottomBannerDetails,
            nativeLayoutBottom,
            nativeContainerBottom,
            bannerContainerBottom,
            bannerLayoutBottom,
            adsContainerBottom,
            isReload
        )
    }

    /**
     * Sets up the top native/banner ad.
     */
    fun LinkPasteDownloadActivity.setupTopAds(activity: LinkPasteDownloadActivity, isReload: Boolean) {
        // Reads the banner entry before the native one, but as in setupBottomAds both are required
        // before anything loads.
        val topBannerDetails = activity.remoteAdSettings?.linkPasteDownloadBanner ?: return
        val topNativeDetails = activity.remoteAdSettings?.nativeLinkPasteDownload ?: return

        val nativeLayout = activity.binding.nativeLayoutTop
        val nativeContainerTop = activity.binding.nativeContainerTop
        val bannerContainerTop = activity.binding.bannerContainerTop
        val bannerLayoutTop = activity.binding.bannerLayoutTop
        val adsContainerTop = activity.binding.adsContainerTop

        // Same wiring as the bottom slot, using the top views.
        activity.loadNativeOrBannerAd(
            topNativeDetails,
            topBannerDetails,
            nativeLayout,
            nativeContainerTop,
            bannerContainerTop,
            bannerLayoutTop,
            adsContainerTop,
            isReload
        )
    }

    // =========================================================================
    // 6. ANDROID LIFECYCLE & UI
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any binding view is used, because it attaches the lazily inflated
        // layout.
        setContentViewWithInsets(binding)

        // Set up click listeners
        binding.tvOpenSocialPlatform.setOnClickListener(this)
        binding.pasteLink.setOnClickListener(this)
        binding.header.setOnClickListener(this)
        binding.download.setOnClickListener(this)
        binding.headerImg.setOnClickListener(this)
        binding.backbtn.setOnClickListener(this)
        HttpsURLConnection.getDefaultSSLSocketFactory()

        // Configure UI based on the type of app to open (e.g., Instagram, TikTok, Dailymotion)
        when (openOption) {
            "INSTA_OPEN" -> {
                // Each branch sets the header background, the open button's look and label from
                // resource ids, and the package and deep link used by the open button.
                binding.headerLayout.setBackgroundResource(2131230921)
                binding.tvOpenSocialPlatform.setBackgroundResource(2131231085)
                binding.tvOpenSocialPlatform.text = resources.getString(2132017737)
                targetPackage = "com.instagram.android"
                targetUri = "instagram://user?username=example"
            }
            "DAILYMOTION_OPEN" -> {
                // Unlike the first branch, this one tints the button's existing background instead
                // of replacing it; a null background is left untouched.
                binding.headerLayout.setBackgroundResource(2131230970)

                binding.tvOpenSocialPlatform.background?.setTint(ContextColorCompat.getColor(this, 2131099710))
                binding.tvOpenSocialPlatform.text = resources.getString(2132017736)
                targetPackage = "com.dailymotion.dailymotion"
                targetUri = "dailymotion://home"
            }
            else -> { // TikTok and any other option
                // Covers "TIKTOK_OPEN", a null option and any unknown value.
                binding.headerLayout.setBackgroundResource(2131231570)
                binding.tvOpenSocialPlatform.background?.setTint(ContextColorCompat.getColor(this, 2131099710))
                binding.tvOpenSocialPlatform.text = resources.getString(2132017738)
                targetPackage = "com.zhiliaoapp.musically"
                targetUri = "snssdk1233://home"

            }
        }

        // Watch the link field
        binding.edtLink.addTextChangedListener(EditTextWatcher(this, 3))

        // Bound to this activity's lifecycle; null values are ignored, and each non-null response
        // opens processing through showFacebookBottomSheet.
        downloadViewModel.responseLiveData.observe(this) { response ->
            if (response != null) {
                showFacebookBottomSheet(response)
            }
        }
        // Any trigger closes the screen.
        mainViewModel.navigateToDownloads.observe(this) { shouldNavigate ->
            if (shouldNavigate != null) {
                // Any non-null value, even false, closes this screen.
                finish()
            }
        }

        // Premium users: both ad containers go to c_2.C and no ad loading is scheduled.
        if (isPremium()) {
            c_2.C(binding.adsContainerTop)
            c_2.C(binding.adsContainerBottom)
        } else {
            // Styles are applied here once, and loadNativeOrBannerAd applies them again for each
            // enabled native slot.
            remoteAdSettings?.nativeStyles?.let { applyNativeStyles(it) }
            // When mainAppOpen is enabled, a second load of both slots is posted 200 ms later,
            // outside the mutexes, in addition to the coroutine below.
            if (remoteAdSettings?.mainAppOpen?.isEnable == true) {
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({
                    setupTopAds(this, false)
                    setupBottomAds(this, false)
                }, 200L)
            }

            // Cancels any earlier job before starting a new one, so only the latest load is
            // tracked.
            loadJob?.cancel()
            // lifecycleScope cancels the job when the activity is destroyed. The top slot finishes
            // before the bottom slot starts, because the two locked blocks run one after the
            // other.
            loadJob = lifecycleScope.launch {
                topAdMutex.withLock { setupTopAds(this@LinkPasteDownloadActivity, false) }
                bottomAdMutex.withLock { setupBottomAds(this@LinkPasteDownloadActivity, false) }
            }

        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("isInForeground", "onPause: ")
    }

    /**
     * Runs the pending refresh once the permission request returns a result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 14 with a non-empty result array triggers the refresh, whether the
        // permissions were granted or denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 14 && grantResults.isNotEmpty()) {
            this.refreshable?.refresh()
        }
    }

    /**
     * Reloads ads on every resume except the first one.
     */
    override fun onResume() {
        // onCreate already loads with isReload false, so the first resume only sets the flag.
        // Every later resume, such as returning from another screen, reloads both slots with
        // isReload true, under the same mutexes.
        super.onResume()
        if (hasResumed) {
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                topAdMutex.withLock { setupTopAds(this@LinkPasteDownloadActivity, true) }
                bottomAdMutex.withLock { setupBottomAds(this@LinkPasteDownloadActivity, true) }
            }
        } else {
            hasResumed = true
        }
    }

    // =========================================================================
    // 7. CLICK HANDLERS
    // =========================================================================

    override fun onClick(v: View?) {
        val b = this.binding

        // The `!!` throws NullPointerException if onClick is ever called with a null view.
        when (v!!.id) {
            R.id.tvOpenSocialPlatform -> {
                try {
                    // Try to open the direct deep link URI
                    val intent = Intent(Intent.ACTION_VIEW, targetUri.toUri()).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    // Fallback: Open Google Play Store for the app
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=$targetPackage".toUri(),
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                }
            }

            R.id.pasteLink -> {
                // Null clipboard text becomes an empty string; with no clipboard text at all, a
                // toast is shown and the field stays unchanged.
                if (hasClipboardText(activity!!)) {
                    b.edtLink.setText(getClipboardText(activity!!) ?: "")
                } else {
                    Toast.makeText(
                        activity!!,
                        activity!!.resources.getString(2132017692),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.header -> {
                // Forward the click to the paste button
                b.pasteLink.performClick()
            }

            R.id.btn_back -> {
                finish()
            }

            R.id.headerImg -> {
                // Navigate to the demo activity
                if (this.intent.getStringExtra("open_option") == "INSTA_OPEN") {
                    startActivity(
                        Intent(activity!!, InstaDemoActivity::class.java)
                            .putExtra("open_option", this.intent.getStringExtra("open_option"))
                    )
                } else if (this.intent.getStringExtra("open_option") == "TIKTOK_OPEN") {
                    startActivity(
                        Intent(activity!!, InstaDemoActivity::class.java)
                            .putExtra("open_option", this.intent.getStringExtra("open_option"))
                    )
                }
            }

            R.id.download -> {
                // Initial validation
                if (binding.edtLink.length() == 0) {
                    b.edtLink.error = activity?.resources?.getString(2132017698)
                    return
                }

                // With "DAILYMOTION_OPEN" the click only logs; no download is started.
                when (this.intent.getStringExtra("open_option")) {

                    "DAILYMOTION_OPEN" -> {
                        Log.d("DownloadProgress123", "onStartDAILYMOTION_OPEN: ")
                    }

                    else -> {
                        val downloadLink = binding.edtLink.text.toString().trim()
                        val isYoutubeLink = isYoutubeUrl(downloadLink)

                        // A link matched by isYoutubeUrl is never downloaded; a string resource is
                        // loaded in the web view instead.
                        if (isYoutubeLink) {
                            val message = activity!!.resources.getString(2132018035)
                            loadUrlInWebView(activity!!, message)
                        } else {
                            hideKeyboard(v)
                            val link = binding.edtLink.text.toString().trim()
                            // Without a network connection the click does nothing and shows no
                            // message.
                            val isInternet = isNetworkAvailable(this)
                            
                            if (isInternet) {
                                try {
                                    Log.d("TAG", "initViews: " + validateUrl(link))
                                    val validation = validateUrl(link)
                                    if (validation == "true") {
                                        Log.d("sadsdasasx", "validateAndProcessLinkBefore: $link")
                                        val urlPayload = Payload(link)

                                        // The processing flag is set before the request is handed
                                        // to the view model.
                                        downloadViewModel.isProcessing = true
                                        downloadViewModel.validateAndProcessLink(urlPayload)
                                        Log.d(
                                            "sadsdasasx",
                                            "validateAndProcessLink: ${urlPayload.url}"
                                        )
                                    } else if (validation == "false") {
                                        Toast.makeText(
                                            this,
                                            resources.getString(2132017754),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        // Any other result is a message from validateUrl, and it
                                        // is shown as is; "   " trimmed to "" gives "Please Enter
                                        // URL".
                                        Toast.makeText(this, validateUrl(link), Toast.LENGTH_SHORT).show()
                                    }

                                } catch (e: Exception) {
                                    // Failures are only logged, and the user sees no message.
                                    Log.e("TAG", "ex:${e.message}")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun showFacebookBottomSheet(socialResponse: SocialResponse) {

        try {
            // Skips a response that arrives while the activity is finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                Log.e("showFacebookBottomSheet", "showVideoToDownloadFacebook:showed ")
                // processServerResponse gets an empty list inside a Ref.ObjectRef, a mutable
                // holder, along with the response and this activity.
                val mediaItems = Ref.ObjectRef<ArrayList<GeneralVideoInfo>>().apply { element = ArrayList() }

                Log.d("Show_bottom_sheet", "showBottomSheetSingle:")

                // Runs on the IO dispatcher in lifecycleScope, so it is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    processServerResponse(socialResponse, mediaItems, this@LinkPasteDownloadActivity)
                }

            } else {
                Log.e("showFacebookBottomSheet", "Activity is finishing or destroyed, aborting.")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /** Shows the rows built from a server answer in the download sheet. */
    fun showSingleVideoToDownload(rows: ArrayList<GeneralVideoInfo>) {
        // Wraps the given rows in a Ref.ObjectRef, then builds a FacebookDialogCoroutine with this
        // activity and runs it right away.
        FacebookDialogCoroutine(this, Ref.ObjectRef<ArrayList<GeneralVideoInfo>>().apply { element = rows }).run()
    }

    companion object {
        /**
         * Returns "true" for a supported link, "false" for an unsupported one,
         * or an error message to show to the user.
         */
        @JvmStatic
        fun validateUrl(url: String): String {
            // An empty string returns the prompt message rather than "false".
            if (url.isEmpty()) {
                return "Please Enter URL"
            }
            if (url.startsWith("http", ignoreCase = true)) {
                val isYoutube = try {
                    // The regex must match the whole string, and a match returns the refusal
                    // message before the supported list is checked.
                    Regex("^(https?://)?(www\\.)?(youtube\\.com|youtu\\.be)/.*$").matches(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (isYoutube) {
                    return "Due to google strict policy YOUTUBE is not supported !"
                }
                val supportedPlatforms = listOf(
                    "Instagram", "FaceBook", "TikTok", "x.com",
                    "twitter.com", "fb.watch", "Threads", "Linkedin", "dailymotion", "dai.ly", "vimeo.com",
                    "pinterest.com"
                )
                // A listed entry anywhere in the text counts, ignoring case, including inside a
                // path or query; the first match returns "true".
                return if (supportedPlatforms.any { url.contains(it, ignoreCase = true) }) {
                    "true"
                } else {
                    "false"
                }
            }
            return "Please Enter valid URL scheme starting with http or https"
        }
    }
}
