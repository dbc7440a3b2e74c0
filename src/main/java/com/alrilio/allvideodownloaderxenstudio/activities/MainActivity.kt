/*
 * Runs the app's main screen: bottom-bar taps swap fragments into the fragment container, while
 * launch shortcuts and MainViewModel LiveData events move a swipe-disabled view pager and the
 * bar's active index together. Back presses go through dispatcher callbacks that look up fragments
 * by tag and choose where to go from which one is present or visible. onCreate also reads launch
 * intent extras, asks for notification permission, starts cross-promo observation for non-premium
 * users, and starts ad loading with unit ids from remote config. It also creates the shared
 * WebView and checks Play for an immediate update. checkPermissions keeps a Refreshable and calls
 * refresh once media permissions are held, either at once or after the system request.
 */
package com.alrilio.allvideodownloaderxenstudio.activities

import app.ui.home.SettingsFragment as SettingFragments
import app.browser.HomeFragment
import app.shorts.ShortsFragment as ShortsFragments
import app.ui2.HomeTabsFragment as DownloadFragment
import app.ui2.DownloadedFilesFragment as FileFragment
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import activity.CrossPromoAdsObserver
import activity.Shortcut
import ads.EventCounters
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.U_2
import androidx.lifecycle.ViewModelProvider
import billing.ProductCatalog
import com.bumptech.glide.d_2
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.viewModel.CrossPromoViewModel
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortsViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.koin.androidx.viewmodel.ext.android.getViewModel
import databinding.MainBinding
import app.ui.setContentViewWithInsets
import app.ui.setVisible
import app.network.AppUtils
import app.network.DownloadUtils
import app.network.Refreshable
import app.network.TabPagerAdapter

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Inflated on first access; onCreate hands it to setContentViewWithInsets before any view is
     * touched, so every later binding access uses the views attached to the window.
     */
    val binding by lazy { MainBinding.inflate(layoutInflater) }
    /**
     * Only an alias for this activity, used where a Context is needed for the ad config and the
     * WebView.
     */
    val activityLateInit by lazy { this }
    /**
     * Holds the most recent listener given to checkPermissions, so a permission result that
     * arrives later still refreshes it; while null, a grant refreshes nothing.
     */
    var refreshable: Refreshable? = null
    /**
     * Created without locking, because it is only read from onCreate on the main thread. The first
     * read gets the ViewModel from Koin, scoped to this activity.
     */
    val remoteConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RemoteConfigViewModel>()
    }
    /**
     * Result launchers must be registered before the activity is started, which field initialisers
     * guarantee; this callback is empty, so any result is dropped.
     */
    val notificationSettingsLauncher = registerForActivityResult(U_2<android.content.Intent, androidx.activity.result.ActivityResult>(4)) { }
    val notificationPermissionLauncher = registerForActivityResult(U_2<String, Boolean>(3)) { }
    val appSettingsLauncher = registerForActivityResult(U_2<android.content.Intent, androidx.activity.result.ActivityResult>(4)) { }
    /**
     * Read only on the main thread from onCreate, so no lock is used; Koin scopes it to this
     * activity like the remote config model.
     */
    val mainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }
    private val shortsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ShortsViewModel>()
    }
    val intentResultLauncher = registerForActivityResult(U_2<androidx.activity.result.IntentSenderRequest, androidx.activity.result.ActivityResult>(5)) { }
    /**
     * Unlike the Koin models above, this one comes from the androidx viewModels delegate.
     */
    private val crossPromoViewModel by viewModels<CrossPromoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithInsets(binding)
        Log.d("interstitialAdsShowOn", "onCreate: ${EventCounters.interstitialShownCount}")
        Log.d("interstitialAdsShowOn", "onCreate: ${EventCounters.interstitialLoadedCount}")

        val bottomBar = binding.bottomBar
        // The listener gets the bar's item index, casts it to Int and reads that child's view id;
        // for example, tapping the child whose id is R.id.home opens HomeFragment under the tag
        // "Home". Ids not listed in the when do nothing.
        bottomBar.setOnItemSelectedListener { index ->
            val id = bottomBar.getChildAt(index as Int).id
            when (id) {
                R.id.shorts -> {
                    openFragment(ShortsFragments(), Constants.API_INFO_LOAD_ADS, "Info")

                }

                R.id.home -> {
                    openFragment(HomeFragment(), Constants.API_INFO_SPLASH_ADS, "Home")
                }

                R.id.download -> {
                    openFragment(DownloadFragment(), Constants.API_INFO_LOAD_ADS, "Download")
                }

                R.id.settings -> {
                    openFragment(SettingFragments(), Constants.API_INFO_PERMISSION, "Settings")

                }
            }
        }

        val adapter = TabPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // With swiping off, the pager changes page only when code assigns currentItem.
        binding.viewPager.isUserInputEnabled = false

        DownloadUtils.showButton(binding.bottomBar)

        // Handle back press using OnBackPressedDispatcher
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Cases are tried in a fixed order. A Shorts fragment found under its tag wins even
            // when hidden, then the visible files, downloads, settings and home pages, and with
            // none of them visible the task is finished.
            override fun handleOnBackPressed() {
                val home = supportFragmentManager.findFragmentByTag(DownloadUtils.HOME_TAG)
                val fileFragment = supportFragmentManager?.findFragmentByTag(DownloadUtils.FILE_TAG)
                val downloadFragment =
                    supportFragmentManager.findFragmentByTag(DownloadUtils.DOWNLOAD_TAG)
                val settingFragment =
                    supportFragmentManager.findFragmentByTag(DownloadUtils.SETTING_TAG)
                val shortFragment =
                    supportFragmentManager.findFragmentByTag(DownloadUtils.SHORT_TAG)

                // This branch tests only the type of the tagged fragment, not its visibility, so a
                // Shorts fragment that is still registered sends back to Home at bar index 1.
                if (shortFragment is ShortsFragments) {
                    binding.bottomBar.setItemActiveIndex(1)
                    DownloadUtils.replaceFragment(
                        this@MainActivity,
                        binding.fragmentContainer,
                        HomeFragment(),
                        true,
                        Constants.API_INFO_SPLASH_ADS,
                        DownloadUtils.HOME_TAG
                    )
                } else {
                    if (fileFragment?.isVisible == true) {
                        if (fileFragment is FileFragment) {
                            // A temporary file list goes back to the downloads page; the bar is
                            // shown again and both flags are reset so the next visit behaves as a
                            // normal list.
                            if (fileFragment.isTemp) {
                                binding.bottomBar.setItemActiveIndex(2)
                                DownloadUtils.replaceFragment(
                                    this@MainActivity,
                                    binding.fragmentContainer,
                                    DownloadFragment(),
                                    true,
                                    Constants.API_INFO_LOAD_ADS,
                                    DownloadUtils.DOWNLOAD_TAG
                                )
                                binding.bottomBar.visibility = View.VISIBLE
                                fileFragment.isItemClickable = true
                                fileFragment.isTemp = false
                            } else if (fileFragment.isSort) {
                                fileFragment.isSort = false
                                fileFragment.isLoadAfterSort()
                            } else {
                                binding.bottomBar.setItemActiveIndex(2)
                                DownloadUtils.replaceFragment(
                                    this@MainActivity,
                                    binding.fragmentContainer,
                                    DownloadFragment(),
                                    true,
                                    Constants.API_INFO_LOAD_ADS,
                                    DownloadUtils.DOWNLOAD_TAG
                                )
                                binding.bottomBar.visibility = View.VISIBLE
                                fileFragment.isItemClickable = true
                                fileFragment.isTemp = false
                            }
                        } else {
                            binding.bottomBar.setItemActiveIndex(2)
                            DownloadUtils.replaceFragment(
                                this@MainActivity,
                                binding.fragmentContainer,
                                DownloadFragment(),
                                true,
                                Constants.API_INFO_LOAD_ADS,
                                DownloadUtils.DOWNLOAD_TAG
                            )
                            binding.bottomBar.visibility = View.VISIBLE
                        }
                    } else if (downloadFragment?.isVisible == true) {
                        binding.bottomBar.setItemActiveIndex(1)
                        DownloadUtils.replaceFragment(
                            this@MainActivity,
                            binding.fragmentContainer,
                            HomeFragment(),
                            true,
                            Constants.API_INFO_SPLASH_ADS,
                            DownloadUtils.HOME_TAG
                        )
                    } else if (settingFragment?.isVisible == true) {

                        if (settingFragment is SettingFragments) {
                            // Each back press unwinds one settings sub-page: isAdult is cleared
                            // first, then isAdultSec, and only when both are false does back
                            // return to Home.
                            if (settingFragment.isAdult) {
                                settingFragment.isAdult = false
                                settingFragment.adult()
                            } else if (settingFragment.isAdultSec) {
                                settingFragment.isAdultSec = false
                                settingFragment.adultSec()
                            } else {
                                binding.bottomBar.setItemActiveIndex(1)
                                DownloadUtils.replaceFragment(
                                    this@MainActivity,
                                    binding.fragmentContainer,
                                    HomeFragment(),
                                    true,
                                    Constants.API_INFO_SPLASH_ADS,
                                    DownloadUtils.HOME_TAG
                                )
                            }
                        } else {
                            binding.bottomBar.setItemActiveIndex(1)
                            DownloadUtils.replaceFragment(
                                this@MainActivity,
                                binding.fragmentContainer,
                                HomeFragment(),
                                true,
                                Constants.API_INFO_SPLASH_ADS,
                                DownloadUtils.HOME_TAG
                            )
                        }

                    } else if (home?.isVisible == true) {
                        onBackKeyPressed()
                    } else {
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity.
                        finishAffinity()
                    }
                }
            }
        })

        // An unknown shortcut value is treated like no shortcut
        val shortcut = intent.getStringExtra("shortcut")?.let {
            runCatching { Shortcut.valueOf(it) }.getOrNull()
        }
        // The shortcut picks a start page: downloaded videos and the private folder use index 1,
        // reels uses index 2.
        when (shortcut) {
            Shortcut.DOWNLOADED_VIDEOS -> {
                binding.bottomBar.setItemActiveIndex(1)
                binding.viewPager.currentItem = 1
            }

            Shortcut.PRIVATE_FOLDER -> {
                binding.bottomBar.setItemActiveIndex(1)
                binding.viewPager.currentItem = 1
                // FragmentManager keeps this result under "open_private_folder" until a listener
                // for that key is set, so a fragment created later still gets the open flag.
                supportFragmentManager.setFragmentResult(
                    "open_private_folder",
                    Bundle().apply {
                        putBoolean(
                            "open", true
                        )
                    })

            }

            Shortcut.REELS -> {
                binding.bottomBar.setItemActiveIndex(2)
                binding.viewPager.currentItem = 2
            }

            else -> {
                // Covers a missing extra as well as a name that Shortcut.valueOf rejected.
                binding.viewPager.currentItem = 0
            }
        }

        shortsViewModel.refreshVideos()


        // A LiveData observer gets the latest value again whenever the activity becomes active, so
        // these page switches can repeat after returning to the screen.
        mainViewModel.showHistoryPage?.observe(this) {
            if (it == true) {
                binding.bottomBar?.setItemActiveIndex(3)
                binding.viewPager.currentItem = 3
            }
        }

        mainViewModel.showHomePage?.observe(this) {
            if (it == true) {
                binding.bottomBar.setItemActiveIndex(1)
                binding.viewPager.currentItem = 1
            }
        }

        // Only true shows the indicator; false or null hides it.
        mainViewModel.showOrHideBottomIndicator?.observe(this) {
            if (it == true) say("showOrHideBottomIndicator")
            binding.indicator.setVisible(it == true)
        }

        // true moves bar and pager to index 1; false moves both to index 0.
        mainViewModel.showBottomNavigation?.observe(this) {
            if (it == true) {
                say("showBottomNavigation")
                binding.bottomBar.setItemActiveIndex(1)
                binding.viewPager.currentItem = 1
            } else {
                binding.bottomBar.setItemActiveIndex(0)
                binding.viewPager.currentItem = 0
            }
        }

        // Any emitted value, false included, opens the fragment; only the log depends on the value
        // being true.
        mainViewModel.showMorePopularVideos?.observe(this) {
            if (it == true) say("showMorePopularVideos")
            openFragment(ShortsFragments(), Constants.API_INFO_SPLASH_ADS, "PopularVideos")
        }

        mainViewModel.showTrendingVideo?.observe(this) {
            if (it == true) say("showTrendingVideo")
            openFragment(MainFragment(), Constants.API_INFO_PERMISSION, "Main")
        }

        mainViewModel.moveToDownloadTab?.observe(this) {
            if (it == true) say("moveToDownloadTab")
            binding.bottomBar.setItemActiveIndex(2)
            binding.viewPager.currentItem = 2
        }

        mainViewModel.moveToDownloadTabFromNotify?.observe(this) {
            if (it == true) say("moveToDownloadTabFromNotify")
            binding.bottomBar.setItemActiveIndex(2)
            openFragment(DownloadFragment(), Constants.API_INFO_PERMISSION, "Download")
        }

        // The bar index is set only while showBottomNavigation has never held a value, but the
        // pager moves to page 2 in every case.
        mainViewModel.showSettingsTab?.observe(this) {
            if (it == true) say("showSettingsTab")
            if (mainViewModel.showBottomNavigation.value == null) binding?.bottomBar?.setItemActiveIndex(
                2
            )
            binding.viewPager.currentItem = 2
        }

        mainViewModel.showUserExpSheet?.observe(this) { bool ->
            if (bool == true) say("showUserExpSheet")
        }
        mainViewModel.dataRepo?.showUserExpSheetFromPlayer?.observe(this) { bool ->
            if (bool == true) say("showUserExpSheetFromPlayer")

        }
        mainViewModel.showRatingFormUserExp?.observe(this) { bool ->
            Log.d("ratingbar2", "check: $bool")
            if (bool == true) say("showRatingFormUserExp")

        }

        mainViewModel.instagramListMultipleDownload?.observe(this) {
            if (it == true) say("instagramListMultipleDownload")
            if (it == true) {
                Log.d("instagramListMultipleDownload", "instagramListMultipleDownload: $it")
                // isTemp is set before the fragment is added so the back handler treats this list
                // as temporary and returns to downloads.
                openFragment(FileFragment().apply { isTemp = true }, Constants.API_INFO_PERMISSION, "Temp")

            }
        }
        mainViewModel.redditImageDownload?.observe(this) {
            if (it == true) say("redditImageDownload")
            if (it == true) {
                Log.d("instagramListMultipleDownload", "instagramListMultipleDownload: $it")
            }
        }


        // Handle Intent
        val intent: Intent = this@MainActivity.intent
        val targetPlatform = intent.getStringExtra("target_app")
        val link_url = intent.getStringExtra("link_url")
        var sharedUrl: String? = null
        // Shared text is read only for a plain-text ACTION_SEND; link_url and the shared text are
        // only logged here.
        if (intent.action == Intent.ACTION_SEND && intent.type == "text/plain") {
            sharedUrl = intent.getStringExtra(Intent.EXTRA_TEXT)
            Log.d("IntentData", "Shared URL: $sharedUrl")
        }
        Log.d("IntentData", "target_app: $targetPlatform, link_url: $link_url, shared_url: $sharedUrl")
        if (!targetPlatform.isNullOrEmpty()) {
            // The switch to page 1 is posted to the main looper 500 ms later and runs only when
            // target_app is non-empty.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                binding.bottomBar.setItemActiveIndex(1)
                binding.viewPager.currentItem = 1
            }, 500)
        }

        // This event carries Unit, and only Unit switches to page 2.
        mainViewModel.navigateToDownloads.observe(this@MainActivity) {
            if (it == Unit) say("navigateToDownloads")
            if (it == Unit) {
                binding.bottomBar.setItemActiveIndex(2)
                binding.viewPager.currentItem = 2
            }
        }

        // Pops the fragment back stack while it holds entries; otherwise back is passed to
        // onBackKeyPressed.
        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                // Nothing to pop: MainActivityCallback's back case opens the exit screen.
                onBackKeyPressed()
            }
        }

        // Notification permission (API 33+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is made only on API 33 and up when the permission is not yet granted;
            // the launcher drops the answer.
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        /**
         * Cross Promotion Ads
         * **/
        if (ProductCatalog.premiumState.value != true) {
            try {
                val observer = CrossPromoAdsObserver()
                crossPromoViewModel.crossPromoAds.removeObservers(this)
                crossPromoViewModel.crossPromoAds.observe(this, observer)
            } catch (e: Exception) {
                Log.d("initCrossPromoAds_Error", "Exception2: $e")
            }
        }


        //Initialize other Setup
        d_2.S(
            this,
            {
                // This lambda sets the interstitial counter to 0 and the next one sets it to 1.
                EventCounters.interstitialLoadedCount = 0
                Log.d("interstitialLoadedCount", "ExoPlay: faile2 ")
            },
            {
                EventCounters.interstitialLoadedCount = 1
                Log.d("interstitialLoadedCount", "ExoPlay: loaded2 ")
            },
            remoteConfigViewModel.getAdConfig(activityLateInit).mainInterstitial.adUnitIds
        )
        d_2.Q(this, {
            // This lambda sets the app-open counter to 0 and the next one sets it to 1.
            EventCounters.appOpenLoadedCount = 0
            Log.d("interstitialLoadedCount", "ExoPlay: appOpen Loaded ")
        }, {
            EventCounters.appOpenLoadedCount = 1
            Log.d("interstitialLoadedCount", "ExoPlay: appOpen failed ")

        }, remoteConfigViewModel.getAdConfig(activityLateInit).mainAppOpen.adUnitIds)

        val context: Context = activityLateInit

        // Create the shared WebView once and hand it over for ads
        if (AppUtils.webView == null) {
            // Created once from the application context, so the WebView stored in AppUtils does
            // not keep this activity alive across recreation.
            AppUtils.webView = WebView(context.applicationContext)
        }
        // Non-null here because the line above creates it when it is missing.
        EventCounters.cachedWebView = AppUtils.webView!!

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // The check runs asynchronously; an immediate update starts only when one is available and
        // the immediate type is allowed, using Constants.REQ_CODE_VERSION_UPDATE as the request
        // code.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {

                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                    Constants.REQ_CODE_VERSION_UPDATE
                )
            }
        }.addOnFailureListener {
            // A failed check is only logged and the screen carries on.
            AppLogger.e("checkAppUpdateStatus: $it")
        }
    }

    /**
     * A non-null listener replaces the stored one; a null argument keeps the previous one. When
     * permissions are already held, refresh runs at once; otherwise it runs in the request
     * callback, but only when the request is granted.
     */
    fun checkPermissions(listener: Refreshable? = null) {
        listener?.also { refreshable = it }
        val permissions = AppUtils.mediaPermissions
        val storages = AppUtils.storagePermissions
        if (!AppUtils.hasPermissionsForSdk(this, permissions, storages)) {
            AppUtils.requestPermissionsForSdk(this, this, permissions, storages) { granted ->
                if (granted) {
                    Log.d("checkForThePermission" , "checkForThePermissionin:");
                    refreshable?.refresh()
                }
            }
        } else {
            Log.d("checkForThePermission" , "checkForThePermissionin:");
            refreshable?.refresh()
        }
    }

    /**
     * For request code 14, any non-empty result array triggers a refresh, whether or not the
     * permissions were granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            14 -> if (grantResults.isNotEmpty()) refreshable?.refresh()
        }
    }

    /**
     * Passes the container, a true flag, the request URL and the tag to
     * DownloadUtils.replaceFragment; the tag is the name the back handler later looks fragments up
     * by.
     */
    fun openFragment(newFragment: Fragment, requestUrl: String, tag: String) {
        val context = this@MainActivity
        val containerView = binding.fragmentContainer
        DownloadUtils.replaceFragment(context, containerView, newFragment, true, requestUrl, tag)
    }


    /** Back on the home page: pops the fragment back stack, or opens the exit screen when it is empty. */
    fun onBackKeyPressed() = app.activity.listeners.MainActivityCallback(this, 9).invoke(null)

    /** Asks again for the media permissions; once they are held, the downloads page opens. */
    fun doSomethingOnMain() = checkPermissions(app.activity.listeners.PermissionCheckCallback(this))

    /** Logs which main-screen event an observer acted on. */
    private fun say(event: String) {
        // All events go to the log under the "MainActivity" tag.
        Log.d("MainActivity", event)
    }

    companion object {
        /** Bottom-bar index of the page the main screen starts on (home). */
        const val DEFAULT_TAB = 1
    }
}
