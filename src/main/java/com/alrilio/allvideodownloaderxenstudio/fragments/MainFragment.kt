/*
 * Hosts the main screen. onCreateView inflates the layout and binds the bottom bar, pager,
 * fragment container and web view by hand. onViewCreated then wires the bottom bar, back handling
 * and MainViewModel LiveData observers to callback objects that receive this fragment, and the
 * shortcut argument picks the starting tab. binding is set only in onCreateView, so every later
 * method depends on that call having completed.
 */
package com.alrilio.allvideodownloaderxenstudio.fragments

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.k_2
import androidx.viewpager2.widget.ViewPager2
import app.dispatch2.MultiActionFunction
import app.activity.listeners.ShortcutType
import app.browser.HistoryFragment
import databinding.MainBinding
import app.download.store.DownloadStore
import app.fragments.callbacks.BackPressedCallback
import app.fragments.callbacks.InstagramDownloadCoroutine
import app.fragments.callbacks.LiveDataObserver
import app.fragments.callbacks.MainFragmentCallback
import app.fragments.callbacks.ViewPostCallback
import app.network.DownloadUtils
import com.airbnb.lottie.LottieAnimationView
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.custom_views.homr_bottom_bar.SmoothBottomBar
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class MainFragment : Fragment() {


    var lastUpdateTime: Long = 0
    private val delayMillis = 1000
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Koin's viewModel() gives a ViewModel scoped to this fragment, created on first access.
     */
    val mainViewModel: MainViewModel by viewModel()

    val shortsViewModel: ShortsViewModel by viewModel()

    /**
     * Unlike the two above, this Lazy is scoped to the host activity, so the same
     * RemoteConfigViewModel instance is shared with other fragments of that activity.
     */
    val activityViewModel: Lazy<RemoteConfigViewModel> = activityViewModel()

    /**
     * Null until onCreateView binds every required child; the !! uses elsewhere throw a
     * NullPointerException if reached before that.
     */
    var binding : MainBinding? = null

    /** When the last home click was accepted (elapsedRealtime, ms); clicks closer than clickInterval are ignored. */
    var lastClickTime = 0L
    val clickInterval = 1000L

    /**
     * Resolved lazily from Koin on first use; its prefs hold the downloadInsta and isWifi flags
     * read below.
     */
    val tinyDB: DownloadStore by inject()


    fun downloadInstagramItems(
        mainFragment: MainFragment,
        arrayList: ArrayList<*>,  viewPostModel: Boolean,
        currentPlayingPos: Int
    ) {

        if (arrayList.isEmpty()) return
        try {
            val store = mainFragment.tinyDB
            val preferences = store.prefs
            // downloadInsta acts as a one-shot trigger: it is cleared before the coroutine starts,
            // so repeated calls launch at most one batch each time it is set to true.
            if (preferences.getBoolean("downloadInsta", false)) {
                store.saveBoolean("downloadInsta", false)

                val videosTotal = Ref.IntRef()
                // Null when the fragment's context is not an Activity, for example while detached;
                // the coroutine receives that null unchanged.
                val connection = (mainFragment.context as? Activity)?.let {
                    DownloadUtils.getNetworkType(it)
                }
                val isWifi = preferences.getBoolean("isWifi", false)
                // This CoroutineScope is not tied to the fragment's lifecycle, so the batch keeps
                // running on the IO pool after the view is gone; videosTotal is a mutable counter
                // handed into the block.
                CoroutineScope(Dispatchers.IO).launch(
                    block = InstagramDownloadCoroutine(
                        connection,
                        this,
                        mainFragment,
                        arrayList,
                        isWifi,
                        viewPostModel,
                        currentPlayingPos,videosTotal
                    )
                )
            }
        } catch (e: Exception) {
            // Any Exception from reading or writing the flags or from launching is swallowed here;
            // failures inside the launched block are not caught, because that block runs
            // asynchronously.
            return
        }
    }


     fun loadHistoryPage() {
        val historyFragment = HistoryFragment()
        // The container is made visible first; when the host is not a MainActivity, it stays shown
        // without a HistoryFragment placed in it.
        DownloadUtils.showButton(binding!!.fragmentContainer)
        (activity as? MainActivity?)?.let {
            DownloadUtils.replaceFragment(
                it,
                binding!!.fragmentContainer, historyFragment, true,
                "History", "loadHistory"
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558535, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var id = 2131361981
        val bottomBar = ViewBindings.findChildViewById<View>(view, 2131361981) as SmoothBottomBar?
        if (bottomBar != null) {
            id = 2131361985
            val bottomView = ViewBindings.findChildViewById<View>(view, 2131361985)
            if (bottomView != null) {
                id = 2131362049
                // This ConstraintLayout child, like the LottieAnimationView below, must exist but
                // is not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, 2131362049) as ConstraintLayout? != null) {
                    id = 2131362224
                    val layout = ViewBindings.findChildViewById<View>(view, 2131362224) as FrameLayout?
                    if (layout != null) {
                        id = 2131362378
                        if (ViewBindings.findChildViewById<View>(view, 2131362378) as LottieAnimationView? != null) {
                            // The inflated root must itself be a ConstraintLayout, otherwise this
                            // cast throws ClassCastException.
                            val root = view as ConstraintLayout
                            id = 2131363212
                            val pager = ViewBindings.findChildViewById<View>(view, 2131363212) as ViewPager2?
                            if (pager != null) {
                                id = 2131363217
                                val webView = ViewBindings.findChildViewById<View>(view, 2131363217) as WebView?
                                if (webView != null) {
                                    binding = MainBinding(root, bottomBar, bottomView, layout, pager, webView)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null. For example, if the pager is missing, id
        // was last set just before the pager lookup, so the pager's resource name appears in the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // AppClass.loaded is consumed here, so the jump to page 2 happens once each time it is
        // set; the pager and bottom bar are both moved so they stay in step.
        if (AppClass.loaded){
            AppClass.loaded = false
            binding!!.viewPager.currentItem = 2
            binding!!.bottomBar.setSelectedItem(2)

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These callbacks and observers use viewLifecycleOwner, so they detach when the view is
        // destroyed and are registered again on the next onViewCreated.
        binding!!.bottomBar.setOnItemSelectedListener(MainFragmentCallback(this,6))
        DownloadUtils.showButton(binding!!.bottomBar)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(this,0)

        )
        shortsViewModel.refreshVideos()

        // The ?. skips registration when a LiveData property is null; navigateToDownloads below is
        // the one property observed without it.
        mainViewModel.showHistoryPage?.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        mainViewModel.showHomePage?.observe(viewLifecycleOwner,LiveDataObserver(this, 1))

        mainViewModel.showOrHideBottomIndicator?.observe(
            viewLifecycleOwner,
            MainFragmentCallback(this,9))
        mainViewModel.showBottomNavigation?.observe(
            viewLifecycleOwner,
            MainFragmentCallback(this,10))
        mainViewModel.showMorePopularVideos?.observe(viewLifecycleOwner, MainFragmentCallback(this,1))

        mainViewModel.showTrendingVideo?.observe(viewLifecycleOwner, ViewPostCallback(view,this,0))
        mainViewModel.moveToDownloadTab?.observe(viewLifecycleOwner,MainFragmentCallback(this,2))
        mainViewModel.moveToDownloadTabFromNotify?.observe(viewLifecycleOwner, MainFragmentCallback(this,3))
        mainViewModel.showSettingsTab?.observe(viewLifecycleOwner, MainFragmentCallback(this,4))

        mainViewModel.showUserExpSheet?.observe(viewLifecycleOwner) { MultiActionFunction(13).invoke(it) }
        mainViewModel.dataRepo?.showUserExpSheetFromPlayer?.observe(viewLifecycleOwner) { MultiActionFunction(14).invoke(it) }
        mainViewModel.showRatingFormUserExp?.observe(viewLifecycleOwner) { MultiActionFunction(15).invoke(it) }
        mainViewModel.instagramListMultipleDownload?.observe(viewLifecycleOwner, ViewPostCallback(view,this,1))
        mainViewModel.redditImageDownload?.observe(viewLifecycleOwner, ViewPostCallback(view,this,2))
        mainViewModel.navigateToDownloads.observe(viewLifecycleOwner, MainFragmentCallback(this,0))
        // An unknown name makes valueOf throw IllegalArgumentException, which runCatching turns
        // into null, so it behaves like a missing shortcut.
        val shortcutName = arguments?.getString("shortcut")
        val shortcut =  shortcutName?.let {
            runCatching { ShortcutType.valueOf(it) }.getOrNull()
        }

        k_2.y("onViewCreated: ", shortcutName, "shortcutName")
        // For example, "REELS" or "CHAT" selects bottom item 1 and pager page 1. "DOWNLOADS"
        // selects only bottom item 2 without moving the pager here. Null or any other type selects
        // item 0.
        when(shortcut){
            null -> binding!!.bottomBar.setSelectedItem(0)
            else -> when(shortcut){
                ShortcutType.CHAT, ShortcutType.REELS -> {
                    binding!!.bottomBar.setSelectedItem(1)
                    binding!!.viewPager.setCurrentItem(1)
                }
                ShortcutType.DOWNLOADS -> {
                    binding!!.bottomBar.setSelectedItem(2)
                }
                else ->  binding!!.bottomBar.setSelectedItem(0)
            }
        }
    }

}
