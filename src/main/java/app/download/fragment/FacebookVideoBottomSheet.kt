/*
 * Shows a bottom sheet listing the video variants in the list it is given, lets the user pick one,
 * and hands that pick to DownloadService as a foreground start. The sheet marks the chosen item's
 * selectedVideo flag and shows its thumbnail, name and size. It launches
 * FacebookVideoLinkCoroutine with that item's link when the view is built and again on each new
 * choice. While the sheet is resumed, the web view fragment tagged "loadWebView" is paused;
 * dismissal or destruction resumes it. For non-premium users it queues an app-open ad and loads a
 * native or banner ad into the bottom container, both driven by remote ad settings.
 */
package app.download.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.U_2
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdSizeMapper.toNativeAdType
import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.binding.ListLayoutBinding
import app.browser.GeneralWebView
import app.demo.ui.VideoListAdapter
import app.ads.NativeAdViewFactory
import app.network.RecyclerTouchHandler
import app.network.formatSize
import app.ui.applyNativeStyles
import billing.ProductCatalog
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.play.core.appupdate.b_2
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadService
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.STARTFOREGROUND_ACTION
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.startForegroundSAFE
import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pl.droidsonroids.gif.GifImageView

/**
 * onViewCreated reads list[0] without a size check on a fresh start, so the list passed in needs
 * at least one entry; onDownloadStart runs just before the download service is started.
 */
class FacebookVideoBottomSheet(
    private val list: ArrayList<GeneralVideoInfo>,
    private val onDownloadStart: () -> Unit
) : BottomSheetDialogFragment(), CoroutineScope, dialogs.DownloadDialog {


    /**
     * Only coroutines started on this scope end when onDestroy cancels its Job; the launches below
     * use lifecycleScope instead.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    /** The form the fragment manager recreates the sheet with. */
    constructor() : this(ArrayList(), {})

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: ListLayoutBinding
   /**
    * A shallow copy: it holds the same GeneralVideoInfo objects as list, so clearing selectedVideo
    * through the copy also clears it on the items the adapter shows.
    */
   private val videoListCopy = ArrayList(list)
    /**
     * Elapsed-realtime stamp of the last accepted click, starting at 0 so the first click passes
     * once the device has been up longer than 500 ms.
     */
    var lastClickTime = 0L
    private val clickIntervalMs = 500 // Minimum interval in milliseconds

    /**
     * Link of the current pick, replaced on each accepted row tap with an empty string when the
     * item has no link.
     */
    private var currentVideoLink: String? = null
    /**
     * The item the preview dialog loads its thumbnail from, exposed to helpers as videoInfo.
     */
    var currentVideo : GeneralVideoInfo? = null
    /**
     * Held so a new ad load can cancel the one before it.
     */
    var loadJob: Job? = null
    /**
     * Kept between onAttach and onDetach; null outside that window, which hostContext passes on as
     * is.
     */
    var attachedContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }


    companion object {
        @JvmStatic
        fun loadBottomAds(sheet: FacebookVideoBottomSheet, isReload: Boolean) = sheet.loadBottomAds(isReload)

        @JvmStatic
        fun hasIntervalElapsed(videoToDownloadFacebook: FacebookVideoBottomSheet): Boolean {
            // True only when more than 500 ms have passed since the last accepted click: last
            // click at 10,000 and now 10,400 gives 400, rejected; now 10,501 gives 501, accepted.
            return SystemClock.elapsedRealtime() - videoToDownloadFacebook.lastClickTime > videoToDownloadFacebook.clickIntervalMs
        }
    }

    /**
     * Each click handler checks this before acting and then stamps lastClickTime itself, so all of
     * them share one debounce window.
     */
    fun hasIntervalElapsed(): Boolean = hasIntervalElapsed(this)

    /** The names the sheet's helpers (BridgeHolder, TypedWrapper, ResultHandler) read. */
    val videos: ArrayList<GeneralVideoInfo> get() = list
    override val videoInfo: GeneralVideoInfo? get() = currentVideo
    override val hostContext: Context? get() = attachedContext
    override val onDownloadStarted: () -> Unit get() = onDownloadStart
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created.
     */
    override val permissionLauncher: androidx.activity.result.ActivityResultLauncher<String> =
        registerForActivityResult(U_2<String, Any?>(3), ResultHandler(this, 0))


    /**
     * Starts empty; onViewCreated fills it with the sheet's list.
     */
    private val adapter = VideoListAdapter().apply { items = arrayListOf() }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.dataRepository.tinyDB
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            // Opens fully expanded and cannot be dragged, so only a tap outside, the back key or
            // the buttons close it.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.list_layout, container, false)

        binding = ListLayoutBinding.bind(view)

        return binding.root


    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("onDestroyDialog", "onDestroy: ")

        // The sheet pauses this web view in onResume, so destroying the sheet resumes it.
        val f = activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? GeneralWebView
        f?.resumeWebView()

        val mJob: Job? = coroutineContext[Job]
        // Cancels the Job from coroutineContext.
        mJob?.cancel(null)
    }



    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }


    val shouldCloseWebView = true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // shouldCloseWebView is a constant true, so every dismissal resumes the web view.
        if (shouldCloseWebView) {
            (activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? GeneralWebView)?.resumeWebView()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("isInForeground", "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        try {
            val f = activity?.supportFragmentManager?.findFragmentByTag("loadWebView") as? GeneralWebView
            // Any exception from finding or pausing the web view is printed and does not stop the
            // resume.
            f?.pauseWebView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        // Paints the dialog window white once it is shown.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(attachedContext!!, R.color.white))
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the fragment manager recreated (turned screen, restored process) has lost its data, so it closes.
        if (savedInstanceState != null) return dismiss()




        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter

        binding.dateText.setOnClickListener {
            dismiss()
            activity?.let {
                val intent = Intent(it, DemoActivity::class.java)
                it.startActivity(intent)
            }

        }

        (binding.titleText as View).setOnClickListener {
            // The cancel button clears every selection before closing, so no item stays marked as
            // chosen.
            if (hasIntervalElapsed(this)) {
                lastClickTime = SystemClock.elapsedRealtime()
                for (item in videoListCopy) {
                    item.selectedVideo = false
                }
                Toast.makeText(activity, "Video canceled", Toast.LENGTH_SHORT).show()

                dismiss()


            }

        }

        binding.subtitleText.setOnClickListener {
            if (hasIntervalElapsed(this)) {
                lastClickTime = SystemClock.elapsedRealtime()
                // Nothing is sent unless at least one item is marked; otherwise only a toast
                // appears.
                if (videoListCopy.any { it.selectedVideo }) {
                    try {
                        // Sends the index of the first marked item together with the whole copied
                        // list; the service picks the item by that index.
                        val selectedIndex = videoListCopy.indexOfFirst { it.selectedVideo }
                        onDownloadStart()
                        val intent = Intent(requireContext(), DownloadService::class.java)
                        intent.putExtra("IntentKeySingleSelectedVideo", selectedIndex)
                        intent.putExtra("IntentKeyFacebookArrayListGlobal", videoListCopy)
                        intent.putExtra("kotlinSEALIntent", false)
                        intent.action = STARTFOREGROUND_ACTION
                        // If any step throws, the error is printed and the sheet stays open.
                        requireContext().startForegroundSAFE(intent)
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Please select the video",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }





        Log.d("showFacebookBottomSheet","onViewCreated1: ${list.size}")
        // With an empty list this line throws before the default selection below.
        Log.d("checkForImdbLink12","download: ${list[0].thumb}")


        attachedContext?.let { ctx ->
            Glide.with(ctx)?.load(list[0].thumb)?.override(600,600)?.into(binding.avatarView as ImageView)
        }

        // When nothing is marked yet, the first item becomes the default choice; an existing mark
        // is left as it is.
        if (list.isNotEmpty() && list.any { it.selectedVideo }) {

        } else {
            list[0].selectedVideo = true
        }


        (binding.statusText as TextView).text = list[0].videoSize?.toInt()?.toLong()?.formatSize()
        (binding.sizeText as TextView).isSelected = true
        (binding.sizeText as TextView).text = list[0].videoName
        // Runs on the IO dispatcher with the first item's link; the row tap below starts the same
        // coroutine for each new pick.
        lifecycleScope.launch(Dispatchers.IO, block = FacebookVideoLinkCoroutine(list[0].videoLink.toString(), this))


        currentVideoLink = list[0].videoLink



        adapter.setVideos(list)

        currentVideo = list[0]
        // The observer does nothing; it only ties this LiveData to the view's lifecycle.
        mainViewModel.generalListFacebook.observe(viewLifecycleOwner, Observer {
        })


        recyclerView.addOnItemTouchListener(RecyclerTouchHandler(
            activity,
            recyclerView,
            object : RecyclerTouchHandler.ClickListener {
                override fun onClick(view: View, position: Int) {
                    if (hasIntervalElapsed(this@FacebookVideoBottomSheet)) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        // Indexes list, not videoListCopy; both hold the same objects in the same
                        // order unless list changes after construction.
                        val selectedVideo = list[position]
                        currentVideo = selectedVideo
                        for (item in videoListCopy) {
                            item.selectedVideo = false
                        }


                        // The loop has just cleared this item's flag, so the flip sets it to true
                        // and exactly one item ends up marked.
                        selectedVideo.selectedVideo = !selectedVideo.selectedVideo


                        // Redraws every row, since any row may have lost its mark.
                        adapter.notifyDataSetChanged()
                        (binding.statusText as TextView).text = selectedVideo.videoSize?.toInt()?.toLong()?.formatSize()
                        (binding.sizeText as TextView).isSelected = true
                        (binding.sizeText as TextView).text = selectedVideo.videoName
                        // The null fallback keeps toString below from turning a missing link into
                        // the text "null".
                        currentVideoLink = selectedVideo.videoLink ?: ""

                        lifecycleScope.launch(Dispatchers.IO, block = FacebookVideoLinkCoroutine(currentVideoLink.toString(), this@FacebookVideoBottomSheet))
                    }

                }

                override fun onLongClick(view: View?, position: Int) {}
            }
        ))

        binding.thumbnailView.setOnClickListener {
            if (hasIntervalElapsed(this)) {
                lastClickTime = SystemClock.elapsedRealtime()
                // Opens a preview dialog with the current item's thumbnail, loaded through Glide
                // at 600×600.
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_facebook_download_animation_play, null)
                val avatarView = view.findViewById<ShapeableImageView>(R.id.avatarView)
                Glide.with(this@FacebookVideoBottomSheet)?.load(currentVideo?.thumb)?.override(600,600)?.into(avatarView)
                val dialog = AlertDialog.Builder(requireContext())
                    .setView(view)
                    .create()
                dialog.show()
                // Clears the GIF view's drawable when the preview closes.
                dialog.setOnDismissListener {
                    val gifView: GifImageView? = view.findViewById(R.id.gifImageView)
                    gifView?.setImageDrawable(null)
                }

                // Cancelling the preview (back key or tap outside) closes the sheet as well, while
                // dismissing it some other way leaves the sheet open.
                dialog.setOnCancelListener {
                    dialog.dismiss()
                    dismiss()
                }
            }
        }

        // Premium users get no ads: the native container call runs and the rest of setup is
        // skipped.
        if (ProductCatalog.isPremium()) {
            c_2.C(binding.nativeContainerBottom)
            return
        }
        getRemoteAdSettings()?.nativeStyles?.let { activity?.applyNativeStyles(it) }

        getRemoteAdSettings()?.mainAppOpen?.let { appOpen ->
            if (appOpen.isEnable) {
                // Clears anything still queued on mainHandler so a second view creation cannot
                // queue the app-open load twice; the load runs 200 ms later.
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({ loadSecondaryMainAppOpen() }, 200)

            }
        }

        loadJob?.cancel(null)
        loadJob = lifecycleScope.launch {
            loadBottomAds(false)
        }





    }

    fun getRemoteAdSettings(): RemoteAdSettings? {
        // Returns null when the fragment has no activity, and every ad step then stops.
        return remoteConfigViewModel.getAdConfig(activity ?: return null)
    }

    /**
     * Shared with the host activity through Koin, so the sheet and the activity see the same
     * state.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    private val remoteConfigViewModel: RemoteConfigViewModel by activityViewModel()





    private fun loadBottomAds(isReload: Boolean) {
        val config = getRemoteAdSettings()
        // Both the native and the banner settings must exist; if either is missing, nothing is
        // loaded and the container is left as it is.
        val nativeConfig = config?.nativeDialogVideoDownloadSingle ?: return

        val bannerConfig = getRemoteAdSettings()?.dialogVideoDownloadSingleBanner ?: return

        val adsContainer = binding.adsContainerBottom
        val nativeBinding = binding.nativeLayoutBottom
        val nativeContainer = binding.nativeContainerBottom

        val bannerBinding = binding.bannerContainerBottom
        val bannerBindingInner = binding.bannerLayoutBottom
        val shimmerContainer = bannerBindingInner.f as ShimmerFrameLayout

        if (ProductCatalog.isPremium()) {
            c_2.C(adsContainer)
            return
        }

        // Both ad loaders get these two callbacks, one for a failed ad and one for an impression.
        val onAdFail = { c_2.C(adsContainer) }
        val onAdImpression = { c_2.Z(adsContainer) }

        // A native ad is tried first; the banner is used only when native is off, and when both
        // are off the container call runs.
        if (nativeConfig.isEnable) {
            getRemoteAdSettings()?.nativeStyles?.let { activity?.applyNativeStyles(it) }
            // Maps the remote layout type to a native ad size, using SMALL_NATIVE when the type
            // does not map.
            val adSize = toNativeAdType(nativeConfig.layoutType, NativeAdType.SMALL_NATIVE)
            val views = NativeAdViewFactory.create(nativeBinding, adSize)
            d_2.j0(views.cardView)
            // Returns without loading if the activity is gone by now.
            d_2.q0(activity ?: return, nativeConfig.adUnitIds, views.layoutResId, nativeContainer, views.adContainer, views.shimmerView, isReload, adSize, onAdImpression, onAdFail)
        } else if (bannerConfig.isEnable) {
            c_2.C(nativeContainer)
            c_2.Z(bannerBinding)
            c_2.Z(shimmerContainer)

            val bannerAdViewContainer = bannerBindingInner.d as FrameLayout
            // Passes the banner layout type with LARGE_BANNER as the second argument to b_2.L, and
            // returns early if the activity is gone.
            d_2.n0(activity ?: return, bannerConfig.adUnitIds, bannerBinding, bannerAdViewContainer, shimmerContainer, b_2.L(bannerConfig.layoutType, BannerAdSize.LARGE_BANNER), isReload, onAdImpression, onAdFail)
        } else {
            c_2.C(adsContainer)
        }
    }




    var isReady = false
    val mainHandler = Handler(Looper.getMainLooper())
    val adsInitializer = Mutex()

    private val storageLauncher = registerForActivityResult(U_2<String, Boolean>(3)) {
        // Stops when GetPermissions.storagePermissions returns a non-empty list; otherwise it asks
        // the user through the settings launcher.
        if (GetPermissions.storagePermissions(requireContext()).isNotEmpty()) return@registerForActivityResult
        GetPermissions.forcePermissionsSetting(requireActivity()) { settingsLauncher.launch(it) }
    }

    val settingsLauncher: androidx.activity.result.ActivityResultLauncher<Intent> = registerForActivityResult(U_2<android.content.Intent, androidx.activity.result.ActivityResult>(4)) {

        // Checks again each time the user returns from settings and launches settings again while
        // access is still missing.
        if (GetPermissions.accessPermissions(requireContext())) return@registerForActivityResult
        GetPermissions.forceAccessSetting(requireActivity()) { settingsLauncher.launch(it) }
    }

    private fun loadSecondaryMainAppOpen() {
        // Checked again at run time because this runs 200 ms after being queued.
        if (ProductCatalog.isPremium()) return

        val mainAppOpen = getRemoteAdSettings()?.mainAppOpen ?: return

        if (!mainAppOpen.isEnable) return

        // Starts AdLoadingCoroutine on the main dispatcher with the app-open ad unit ids.
        lifecycleScope.launch(Dispatchers.Main, block = AdLoadingCoroutine(mainAppOpen.adUnitIds, this))
    }

}
