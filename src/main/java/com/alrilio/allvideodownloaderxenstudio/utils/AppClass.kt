/*
 * Sets up the whole app process. attachBaseContext applies a saved language before any resources
 * load. onCreate then starts Firebase, Koin, lifecycle and activity tracking, a connectivity
 * receiver (only when the device starts offline), billing, AppsFlyer and a purchase client. The
 * companion's static fields are filled by this class's activity callbacks and read elsewhere.
 * startVideoDownload turns a request into an Intent for DownloadManagerService. The onboarding
 * preload methods form a fall-through chain from slide 2 to slide 5, and they depend on
 * activityTracker, which onCreate creates.
 */
package com.alrilio.allvideodownloaderxenstudio.utils

import session.SessionRepository

import config.RemoteConfig

import billing.ProductCatalog

import app.demo.ui.CallbackDispatcher

import app.download.fragment.ObserverWrapper

import app.ui.callerMethodName

import app.activity.listeners.AdFailedAction

import app.dispatch2.MultiActionFunction

import app.network.ActivityTracker
import app.network.AppLifecycleObserver
import app.network.AppUtils
import app.network.AppsFlyerListener
import app.network.AdFailureCallback
import app.network.AdLoadedCallback
import app.network.DownloadUtils
import app.network.LauncherCallback
import app.network.collectPurchaseData
import app.network.RawResourceLoader
import billing.InAppPurchaseHelper
import app.network.BaseApplication

import network.InternetConnectivityReceiver

import com.bumptech.glide.d_2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner

import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.google.firebase.FirebaseApp
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings

import dagger.hilt.android.HiltAndroidApp

import java.util.Locale
import java.util.logging.Level

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import org.koin.core.context.startKoin

@HiltAndroidApp
class AppClass : BaseApplication(),Application.ActivityLifecycleCallbacks,
    androidx.lifecycle.LifecycleObserver
{
    var remoteConfig : RemoteConfig? = null
    var sessionRepo: SessionRepository? = null
    var activityTracker: ActivityTracker? = null
    var blockList  : StringBuilder ?= null
    var purchaseClient: PurchaseClient? = null
    // Built on first access rather than during onCreate, so nothing is constructed if it is never
    // read.
    val inAppPurchaseHelper by lazy { InAppPurchaseHelper(this) }
    // Assigned inside onCreate's try block, so it stays null if an earlier step in that block
    // throws.
    var googleBilling: billing.BillingManager? = null
    val blockListFormat = "0"

    // Runs before onCreate, so it must work from base instead of applicationContext. It reads the
    // stored language code, defaulting to "en", and builds a context with that locale. For
    // example, a stored "es" makes Locale("es") the JVM default and the resource locale for the
    // whole app.
    public override fun attachBaseContext(base: Context) {
        base.getSharedPreferences("StatusSaverPref", MODE_PRIVATE)
            .getString("SELECTED_LANGUAGE_CODE", "en")
           ?.let { languageCode ->
                val locale = Locale(languageCode)
                Locale.setDefault(locale)

                // A fresh Configuration carries only the locale, and createConfigurationContext
                // overlays it on base's existing configuration.
                val config = Configuration()
                config.setLocale(locale)
                val context = base.createConfigurationContext(config)
                super.attachBaseContext(context)
            } ?:  super.attachBaseContext(null)
    }

    companion object
    {
        // Runs once, when the companion is first touched, and its result is discarded.
        init {
            ProductCatalog.isPremium()
        }

        // onActivityCreated appends to this list and onActivityDestroyed removes from it, so it
        // holds live activities in creation order.
        @JvmField
        val activityStack = arrayListOf<Activity>()

        @JvmField
        var loaded = false

        // Written on both create and resume, and the most recent write wins.
        @JvmField
        var currentActivity: Activity? = null

        @JvmField
        var privateFolderLocked = true

        // This field and application are both set to this at the start of onCreate and are null
        // before that.
        @JvmField
        var instance: AppClass? = null

        @JvmField
        val buildType: String = "Savex_released"

        @JvmField
        var application: AppClass? = null

        @JvmField
        var appContext: Context? = null

        @JvmField
        var wasInBackground = false

        // Does nothing when videoUrl is empty. Otherwise it fills an Intent with the download
        // details and starts DownloadManagerService. For example, a fileName of "clip" gives the
        // path "clip.mp4" and the title "clip".
        @JvmStatic
        fun startVideoDownload(
            context: Context,
            videoUrl: String,
            fileName: String,
            thumb: String,
            restartService: Boolean,
            chunked: Boolean,
            type: String
        ) {
            Log.d("DownloadFragmentTask", "Starting download: $videoUrl and ")
            Log.d("chunkFileDownloader", "onHandleChunk: $fileName$chunked")
            val service: OkHttpClient? = DownloadUtils.client
            // The notification id travels in the intent, so the service can keep each download's
            // notification separate.
            val notificationId: Int = DownloadUtils.generateUniqueId(DownloadManagerService.notificationsPopupId)
            val notificationId2: Int = DownloadUtils.generateUniqueId(DownloadManagerService.notificationsPopupId)
            if ("" != videoUrl) {
                val intent = Intent(context, DownloadManagerService::class.java)
                intent.putExtra("service_video_url", videoUrl)
                intent.putExtra("download_file_path", fileName+".mp4")
                intent.putExtra("download_file_title", fileName)
                intent.putExtra("download_file_thumbnail", thumb)
                intent.putExtra("RestartService", restartService)
                intent.putExtra("download_file_notify_id", notificationId)
                intent.putExtra("IS_BATCH", false)
                intent.putExtra("BATCH_ID", 111)
                intent.putExtra("chunked", chunked)
                intent.putExtra("type",type)
                // The URL is also set as the intent's action.
                intent.setAction(videoUrl)
                context.startService(intent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Forces light mode for every activity, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // These statics are set first, so any code reached from the later startup steps can
        // already read them.
        instance = this
        application = this
        appContext = applicationContext
        FirebaseApp.initializeApp(this)

        startKoin(LauncherCallback(this, 0))

        // Two lifecycle hooks are added: a process-wide observer, and this class itself as the
        // activity callbacks that maintain activityStack and currentActivity.
        val activityLifecycleObserver = AppLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(activityLifecycleObserver)
        registerActivityLifecycleCallbacks(this)

        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Watch connectivity changes only when the device is offline at startup
        val activeNetwork: Network? = connectivityManager.activeNetwork
        val networkCapabilities: NetworkCapabilities? =
            activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // && binds tighter than ||, so the condition means "no capabilities, or none of Wi-Fi,
        // cellular and Ethernet". No active network gives null and registers the receiver, while
        // an active Wi-Fi network skips it.
        if (networkCapabilities == null ||
            !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
            !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
            !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) {
            val observer = InternetConnectivityReceiver { MultiActionFunction(29)(it) }
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            // The flag-taking overload exists from API 33. Older versions use the two-argument
            // form.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(
                    observer, filter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(observer, filter)
            }
        }

        // If any step here throws, the remaining steps are skipped and the exception is discarded.
        try {
            val activityTrack = ActivityTracker()
            activityTracker = activityTrack
            // The tracker watches both the process lifecycle and activity callbacks. The preload
            // methods below read its currentActivity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(activityTrack)
            registerActivityLifecycleCallbacks(activityTrack)
            // observeForever keeps this observer attached for the life of the process, because
            // nothing removes it.
            ProductCatalog.premiumState.observeForever(ObserverWrapper(LauncherCallback(this, 3)))
            googleBilling = billing.BillingManager(this)

            // Runs in GlobalScope, so it is tied to no activity or lifecycle and is not cancelled
            // by any of them.
            GlobalScope.launch { collectPurchaseData() }

        } catch (e: Exception) {

        }


        // The RawResourceLoader instance is the coroutine body itself, run on the IO dispatcher
        // and off the main thread.
        CoroutineScope(Dispatchers.IO).launch(block = RawResourceLoader(this@AppClass))


        // Any failure during AppsFlyer setup is swallowed, and startup continues.
        runCatching {
            val appsFlyer = AppsFlyerLib.getInstance()
            // A zero minimum interval means every app start can count as a new session.
            appsFlyer.setMinTimeBetweenSessions(0)
            appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, this)
            appsFlyer.start(this, "YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener())
        }


        // Builds the purchase client for the Google Play store with in-app and subscription
        // logging, then starts observing transactions. Errors are ignored, just as for AppsFlyer.
        runCatching {
            val client = PurchaseClient.Builder(this, Store.GOOGLE)
                .autoLogInApps(true)
                .logSubscriptions(true)
                .build()
            purchaseClient = client
            client?.startObservingTransactions()
        }

    }

    // A newly created activity becomes current at once, even before it resumes.
    override fun onActivityCreated(activity: Activity,savedInstanceState: Bundle?) {
        currentActivity = activity
        activityStack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("onActivityPausedTriggered", "onActivityPaused: ")
    }

    // Resuming also sets currentActivity, so it follows the foreground activity when the user
    // navigates back.
    override fun onActivityResumed(activity: Activity) {
        Log.d("devicecsdcscsdcsd","activity "+activity.localClassName)
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    // Entry point of the onboarding ad chain. Each slide method starts a load only when its slot
    // on OnboardingActivity is empty and its setting is enabled. Otherwise it hands off to the
    // next slide. For example, if slide 2 is already loaded and slide 3 is disabled, the chain
    // goes on to slide 4. When a load starts, the method does not call the next slide itself.
    fun preloadOnboardingSlide2Ad(remoteConfig: RemoteAdSettings) {

        var classNameOrString = AppUtils

        val tag = "TAG"

        classNameOrString.log(
            "<---------------- " + callerMethodName() + " ---------------->",
            tag
        )

        // Skips ahead when the slide 2 slot is already filled or the remote setting disables it.
        if (OnboardingActivity.secondSlideAd == null && remoteConfig.onboardingSlide2FullNative.isEnable) {

            classNameOrString.log(
                "loading... " + "\n" +
                        "\t" + " className : " + activityTracker?.currentActivity?.localClassName?.substringAfterLast(
                    '.'
                ),
                tag
            )

            Log.d(
                "native_ad_loadedob",
                "preloadOnboardingSlide2Native: "+remoteConfig.onboardingSlide2FullNative.adUnitIds
            )

            // The load needs a live activity from the tracker. Without one, the method only logs
            // and does not fall through to later slides.
            val activity = activityTracker?.currentActivity
            activity?.let { act ->
                d_2.a0(
                    act,
                    remoteConfig.onboardingSlide2FullNative.adUnitIds,
                    AdLoadedCallback(this, remoteConfig, 2),
                    AdFailureCallback(this, remoteConfig, 3)
                )

            } ?: let {

                classNameOrString.log(
                    "<----------------Ad preloading skipped: No eligible activities remaining.----------------->",
                    tag,
                    Level.CONFIG
                )

            }

        } else {

            preloadOnboardingSlide3Ad(remoteConfig)


        }
    }

    fun preloadOnboardingSlide3Ad(remoteConfig: RemoteAdSettings) {

        var classNameOrString = AppUtils

        val tag = "TAG"

        classNameOrString.log(
            "<---------------- " + callerMethodName() + " ---------------->",
            tag
        )


        Log.d(
            "handle1stSlide212",
            "preloadOnboardingSlide2Native: "+remoteConfig.onboardingSlide3Native.adUnitIds
        )

        // This is the same gate as slide 2, applied to the third slot and the slide 3 setting.
        if (OnboardingActivity.thirdSlideAd == null && remoteConfig.onboardingSlide3Native.isEnable) {

            classNameOrString.log(
                "loading... " + "\n" +
                        "\t" + " className : " + activityTracker?.currentActivity?.localClassName?.substringAfterLast(
                    '.'
                ),
                tag
            )

            Log.d(
                "native_ad_loadedob",
                "preloadOnboardingSlide3Native: "+remoteConfig.onboardingSlide3Native.adUnitIds
            )

            // Without a tracked activity the method stops here, just as slide 2 does.
            val activity = activityTracker?.currentActivity
            activity?.let { act ->
                d_2.a0(
                    act,
                    remoteConfig.onboardingSlide3Native.adUnitIds,
                    AdLoadedCallback(this, remoteConfig, 4),
                    AdFailureCallback(this, remoteConfig, 0)
                )

            } ?: let {

                classNameOrString.log(
                    "<----------------Ad preloading skipped: No eligible activities remaining.----------------->",
                    tag,
                    Level.CONFIG
                )

            }

        } else {

            preloadOnboardingSlide4Ad(remoteConfig)

        }
    }

    fun preloadOnboardingSlide4Ad(remoteConfig: RemoteAdSettings) {

        var classNameOrString = AppUtils

        val tag = "TAG"

        classNameOrString.log(
            "<---------------- " + callerMethodName() + " ---------------->",
            tag
        )

        // Slide 4 gate: either a filled slot or a disabled setting passes control on to slide 5.
        if (OnboardingActivity.fourthSlideAd == null && remoteConfig.onboardingSlide4FullNative.isEnable) {

            classNameOrString.log(
                "loading... " + "\n" +
                        "\t" + " className : " + activityTracker?.currentActivity?.localClassName?.substringAfterLast(
                    '.'
                ),
                tag
            )

            Log.d(
                "native_ad_loadedob",
                "preloadOnboardingSlide4Native: "+remoteConfig.onboardingSlide4FullNative.adUnitIds
            )

            val activity = activityTracker?.currentActivity
            activity?.let { act ->
                d_2.a0(
                    act,
                    remoteConfig.onboardingSlide4FullNative.adUnitIds,
                    AdLoadedCallback(this, remoteConfig, 0),
                    AdFailureCallback(this, remoteConfig, 1)
                )

            } ?: let {

                classNameOrString.log(
                    "<----------------Ad preloading skipped: No eligible activities remaining.----------------->",
                    tag,
                    Level.CONFIG
                )

            }

        } else {

            preloadOnboardingSlide5Ad(remoteConfig)


        }
    }

    fun preloadOnboardingSlide5Ad(remoteConfig: RemoteAdSettings) {

        var classNameOrString = AppUtils

        val tag = "TAG"

        classNameOrString.log(
            "<---------------- " + callerMethodName() + " ---------------->",
            tag
        )

        Log.d(
            "handle1stSlide212",
            "preloadOnboardingSlide5Native: "+remoteConfig.onboardingSlide5Native.adUnitIds
        )

        // Last link of the chain. This method has no else branch, so an already loaded or disabled
        // slide 5 simply ends the preloading.
        if (OnboardingActivity.fifthSlideAd == null && remoteConfig.onboardingSlide5Native.isEnable) {

            classNameOrString.log(
                "loading... " + "\n" +
                        "\t" + " className : " + activityTracker?.currentActivity?.localClassName?.substringAfterLast(
                    '.'
                ),
                tag
            )

            Log.d(
                "native_ad_loadedob",
                "preloadOnboardingSlide4Native: "+remoteConfig.onboardingSlide5Native.adUnitIds
            )

            // The load uses the tracker's current activity. When there is none, the method only
            // logs.
            val activity = activityTracker?.currentActivity
            activity?.let { act ->
                d_2.a0(
                    act,
                    remoteConfig.onboardingSlide5Native.adUnitIds,
                    LauncherCallback(this, 2),
                    CallbackDispatcher(this, 21)
                )

            } ?: let {

                classNameOrString.log(
                    "<----------------Ad preloading skipped: No eligible activities remaining.----------------->",
                    tag,
                    Level.CONFIG
                )

            }

        }
    }

    // Stands apart from the onboarding chain. It starts a load only when the languages slot is
    // empty, the setting is enabled and a current activity exists, and otherwise it returns
    // without logging.
    fun preloadLanguagesAd(remoteConfig: RemoteAdSettings) {

        if (LanguageActivity.secondNativeAd == null && remoteConfig.languagesNative.isEnable) {
            activityTracker?.currentActivity?.let { context ->
                d_2.a0(
                    context,
                    remoteConfig.languagesNative.adUnitIds,
                    LauncherCallback(this, 1),
                    AdFailedAction(14)
                )

            }
        }
    }

}
