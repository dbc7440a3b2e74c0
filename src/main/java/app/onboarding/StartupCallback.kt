/*
 * Runs unrelated callbacks through one function type. Each instance holds a receiver and a task
 * id, and invoke casts the receiver and the payload to the pair that id expects, then runs that
 * id's action. The ids cover onboarding back navigation, filtering the downloads list, opening a
 * home item, Room column resolution, statement binding and locale setup, serial descriptor element
 * labels and opening a URL from the exit screen; any other id runs the splash screen's
 * remote-config handling. A receiver or payload of the wrong type fails with a ClassCastException
 * at the first cast. The splash branch overwrites top-level ad settings and reads the
 * NOT_FIRST_LAUNCH flag that OnboardingTask writes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.onboarding

import app.ads.BannerAdSize
import app.ads.NativeAdType
import app.ads.AdInitListener2
import app.activity.listeners.SplashCallback
import app.activity.listeners.AdFailedAction as FailedAction
import app.adconfig.AD_APP_OPEN_ID
import app.adconfig.AD_INTERSTITIAL_IDS
import app.adconfig.AD_REWARDED_IDS
import app.adconfig.ADS_SDK_CURRENT_SETTING
import app.adconfig.ADS_SDK_INITIALIZE
import app.adconfig.interAdCounter
import app.adconfig.isEnableSendCustomRevenue
import app.adconfig.isInterstitialAdEnable
import app.adconfig.taichiTroasThreshold
import app.ads.AdSizeMapper
import billing.ProductCatalog
import app.fragments.callbacks.BackPressedCallback
import app.config.RemoteConfigStore
import app.ads.NativeAdViewFactory
import app.ui2.ActionDispatcher2
import app.ui2.DownloadsFragment
import app.network.NativeAdLoadCoroutine
import app.network.AppUtils
import app.serialization.descriptor.GeneratedSerialDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as SerialDescriptorBuilder
import app.serialization.internal.SingletonSerializer as AnnotatedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor as IndexedDescriptor
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import androidx.sqlite.SQLiteStatement as SqlStatement
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import app.ui.applyNativeStyles
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.b_2
import com.ironsource.sdk.controller.v_2
import com.ironsource.vh
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.helper.openUrl
import com.alrilio.allvideodownloaderxenstudio.activities.ExitActivity
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity
import app.downloads.DownloadAdapter
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.OnboardingActivity
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeDefaultOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.models.HomeItems
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import kotlin.text.w_2
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * taskId never changes, so an instance runs the same branch on every call. Ids outside 0 to 12
 * fall to the splash branch, which requires activityRef to be a SplashActivity.
 */
class StartupCallback(private val activityRef: Any, private val taskId: Int) : (Any?) -> Any? {

    /**
     * What payload holds depends on the id. Most branches return Unit, but 4, 6, 7 and 9 pass the
     * callee's result through, and 8 and 11 return a label string.
     */
    override fun invoke(payload: Any?): Any? {
        return when (taskId) {

            // ── 0 ─────────────────────────────────────────────────────────────
            0 -> {
                // The payload is cast only to check its type; its value is not used after that.
                val self = activityRef as OnboardingActivity
                (payload as BackPressedCallback)

                val pager = self.binding.pager
                // Steps back one page, or leaves at the first page. For example, on page 2 the
                // pager moves to page 1, while on page 0 the whole task is finished.
                if (pager.currentItem > 0) {
                    // The decrement goes through the currentItem setter, so the pager itself
                    // changes page rather than a local copy of the index.
                    pager.currentItem--
                } else {
                    self.finishAffinity()
                }
                Unit
            }

            // ── 1 ─────────────────────────────────────────────────────────────
            1 -> {
                val self = activityRef as DownloadsFragment
                // This is an unchecked cast: the element types are only checked when each item is
                // read.
                val list = payload as List<VideoDownloadItems>

                Log.d("DownloadFragment1", "Active downloads: ${list.size}")

                // Items whose videoLink is null are kept. Items whose link satisfies w_2.i with
                // ".m4a" and true are dropped, so 3 downloads with one such link leave 2 rows.
                val filtered: MutableList<VideoDownloadItems> = list
                    .filter { item ->
                        val link = item.videoLink
                        !(link != null && w_2.i(link, ".m4a", true))
                    }
                    .toMutableList()

                // Visibility below is based on the adapter's item count read after this update,
                // not on the size of filtered.
                self.updateRecyclerView(filtered)

                // binding!! throws a NullPointerException whenever the fragment's binding is null
                // at the time the list arrives.
                val emptyView = self.binding!!.f as TextView
                val recyclerView = self.binding!!.e as RecyclerView
                emptyView.visibility =
                    if ((recyclerView.adapter as DownloadAdapter).items.size > 0) View.GONE else View.VISIBLE
                Unit
            }

            // ── 2 ─────────────────────────────────────────────────────────────
            2 -> {
                val self = activityRef as HomeDefaultOptionsFragment
                val item = payload as HomeItems

                val mainViewModel = self.viewModel.value
                // If openItem is null, nothing is posted. postValue hands the link to LiveData,
                // which delivers it to observers on the main thread.
                mainViewModel.openItem?.postValue(item.webViewLink)
                Unit
            }

            // ── 3 ─────────────────────────────────────────────────────────────
            3 -> {
                val self = activityRef as Ref.ObjectRef<*>
                val otherIds = payload as List<*>
                // Room's column resolver keeps the best solution found so far.
                val solution = AmbiguousColumnResolver.Solution.build(otherIds as List<AmbiguousColumnResolver.Match>)
                // The comparison is strict, so a new solution that ties with the stored one leaves
                // the stored one in place. self.element must already hold a Solution, because the
                // non-null cast fails on null.
                if (solution.compareTo(self.element as AmbiguousColumnResolver.Solution) < 0) {
                    (self as Ref.ObjectRef<Any?>).element = solution
                }
                Unit
            }

            // ── 4 ─────────────────────────────────────────────────────────────
            4 -> {
                val self = activityRef as Callable<*>
                val db = payload as DatabaseConnection
                // Whatever the Callable returns becomes the result of invoke, and any exception it
                // throws propagates to the caller.
                self.call()
            }

            // ── 5 ─────────────────────────────────────────────────────────────
            5 -> {
                val self = activityRef as RoomConnectionManager
                val inner = payload as SqlDatabase
                // The support helper hands the opened database to the connection manager.
                self.supportDatabase = inner
                Unit
            }

            // ── 6 ─────────────────────────────────────────────────────────────
            6 -> {
                (activityRef as RoomSQLiteQuery).bindTo(payload as SqlStatement)
            }

            // ── 7 ─────────────────────────────────────────────────────────────
            7 -> {
                (payload as SqlDatabase).setLocale(activityRef as Locale)
            }

            // ── 8 ─────────────────────────────────────────────────────────────
            8 -> {
                val self = activityRef as GeneratedSerialDescriptor
                val index = payload as Int
                // Returns "name: serialName" for one element. For example, index 0 named "id"
                // whose descriptor's serialName is "kotlin.Int" gives "id: kotlin.Int".
                return "${self.getElementName(index)}: ${self.getElementDescriptor(index).serialName}"
            }

            // ── 9 ─────────────────────────────────────────────────────────────
            9 -> {
                val self = activityRef as v_2
                v_2.k(self, payload as vh)
            }

            // ── 10 ────────────────────────────────────────────────────────────
            10 -> {
                val self = activityRef as AnnotatedSerializer
                val scope = payload as SerialDescriptorBuilder

                // The builder's annotations are set from the serializer's annotations, replacing
                // whatever the builder held before.
                val snapshot = self.annotations
                scope.annotations = snapshot
                Unit
            }

            // ── 11 ────────────────────────────────────────────────────────────
            11 -> {
                val self = activityRef as IndexedDescriptor
                val index = payload as Int
                "${self.getElementName(index)}: ${self.getElementDescriptor(index).serialName}"
            }

            // ── 12 ────────────────────────────────────────────────────────────
            12 -> {
                val self = activityRef as ExitActivity
                val url = payload as String

                // Empty and whitespace-only strings are skipped, so "  " opens nothing and
                // Uri.parse only sees non-blank text.
                if (!url.isBlank()) {
                    openUrl(self, Uri.parse(url))
                }
                Unit
            }

            // ── else (SplashActivity) ──────────────────────────────────────────
            else -> {
                val self = activityRef as SplashActivity
                // A null config still runs the loader animation and the adsContainer call. Every
                // step inside the null check is then skipped: settings, ad slots, app-open,
                // connectivity and the first-launch preload.
                val remoteConfig = payload as RemoteAdSettings?

                self.startLoaderAnimation()

                val binding = self.binding
                val adsContainer = binding.adsContainer
                c_2.Z(adsContainer)

                if (remoteConfig != null) {
                    AppUtils.log(
                        message = "fetchRemoteConfig: " + RemoteConfigStore().toJson(remoteConfig),
                        tag = "TAG_SplashAct",
                    )
                    Log.e("TAG_SplashAct", "fetchRemoteConfig_taichiTroasThreshold: ${remoteConfig.taichiTroasThreshold}")
                    Log.d("fetchRemoteConfigonboard", "fetchRemoteConfig: ${remoteConfig.onboardingSlide1Native}")
                    Log.d("fetchRemoteConfigonboard", "fetchRemoteConfig: ${remoteConfig.onboardingSlide2FullNative}")
                    Log.d("fetchRemoteConfigonboard", "fetchRemoteConfig: ${remoteConfig.onboardingSlide3Native}")
                    Log.d("fetchRemoteConfigonboard", "fetchRemoteConfig: ${remoteConfig.onboardingSlide4FullNative}")
                    Log.d("fetchRemoteConfigonboard", "fetchRemoteConfig: ${remoteConfig.onboardingSlide5Native}")

                    // These top-level ad settings are overwritten from the remote values each time
                    // this branch runs with a non-null config.
                    AD_APP_OPEN_ID = remoteConfig.mainAppOpen.adUnitIds
                    AD_INTERSTITIAL_IDS = remoteConfig.mainInterstitial.adUnitIds
                    isInterstitialAdEnable = remoteConfig.mainInterstitial.isEnable
                    AD_REWARDED_IDS = remoteConfig.rewardedAd.adUnitIds
                    taichiTroasThreshold = remoteConfig.taichiTroasThreshold
                    isEnableSendCustomRevenue = remoteConfig.isSendCustomRevenue.isEnable

                    // Native styles are applied before any native ad view is created by
                    // NativeAdViewFactory below.
                    self.applyNativeStyles(remoteConfig.nativeStyles)

                    val adConfig = self.remoteConfigViewModel.getAdConfig(self.activityContext)
                    // The main-interstitial event counter is converted with toInt before being
                    // stored in the top-level interAdCounter.
                    interAdCounter = adConfig.eventCounters.mainInterstitial.toInt()

                    Log.d("interAdCounterCheck", "splash: $interAdCounter")
                    Log.d("handleNativeAndBannerAds123", "handleNativeAndBannerAds: ${remoteConfig.splashNativeBottom.isEnable}")

                    // ── Splash ad slot ────────────────────────────────────────────
                    when {
                        // Only the first enabled slot loads, checked in this order: splashNative,
                        // splashNativeBottom, splashBanner, splashBannerBottom. With splashNative
                        // and splashBanner both enabled, only the native slot loads. With none
                        // enabled, showAdContainers runs.
                        remoteConfig.splashNative.isEnable -> {
                            c_2.C(self.binding.nativeContainerBottom)

                            val binding = self.binding
                            // The remotely chosen layoutType is mapped to a NativeAdType, with
                            // INLINE_NATIVE passed as the second argument.
                            val mapped = AdSizeMapper.toNativeAdType(
                                remoteConfig.splashNative.layoutType,
                                NativeAdType.INLINE_NATIVE,
                            )
                            // The created views (cardView, layoutResId, adContainer, shimmerView)
                            // are handed to the load call together with the slot's ad unit ids.
                            val views = NativeAdViewFactory.create(binding.nativeLayout, mapped)

                            d_2.j0(views.cardView)
                            // Each slot passes its own pair of ids: FailedAction 6 with
                            // SplashCallback 0 here, then 7 with 1, 8 with 2 and 9 with 3. This
                            // keeps each slot's outcome on its own branch.
                            d_2.q0(
                                self,
                                remoteConfig.splashNative.adUnitIds,
                                views.layoutResId,
                                self.binding.nativeContainer,
                                views.adContainer,
                                views.shimmerView,
                                false,
                                mapped,
                                FailedAction(6),
                                SplashCallback(self, 0),
                            )
                        }

                        remoteConfig.splashNativeBottom.isEnable -> {
                            // Follows the top-native branch, but uses nativeLayoutBottom and
                            // nativeContainerBottom with the splashNativeBottom settings.
                            val binding = self.binding
                            c_2.C(binding.bannerContainerBottom)
                            c_2.C(binding.adsContainer)
                            c_2.Z(binding.adsContainerBottom)

                            val sizeType = AdSizeMapper.toNativeAdType(
                                remoteConfig.splashNativeBottom.layoutType,
                                NativeAdType.INLINE_NATIVE,
                            )
                            val nativeViews = NativeAdViewFactory.create(binding.nativeLayoutBottom, sizeType)

                            d_2.j0(nativeViews.cardView)
                            d_2.q0(
                                self,
                                remoteConfig.splashNativeBottom.adUnitIds,
                                nativeViews.layoutResId,
                                binding.nativeContainerBottom,
                                nativeViews.adContainer,
                                nativeViews.shimmerView,
                                false,
                                sizeType,
                                FailedAction(7),
                                SplashCallback(self, 1),
                            )
                        }

                        remoteConfig.splashBanner.isEnable -> {
                            val b = self.binding
                            c_2.C(b.nativeContainer)
                            c_2.Z(b.bannerContainer)
                            c_2.Z(b.bannerLayout.f as ShimmerFrameLayout)

                            // The remote banner layoutType is mapped to a banner size, with
                            // ADAPTIVE_BANNER passed as the second argument.
                            val bannerSize = b_2.L(remoteConfig.splashBanner.layoutType, BannerAdSize.ADAPTIVE_BANNER)
                            d_2.n0(
                                self,
                                remoteConfig.splashBanner.adUnitIds,
                                self.binding.bannerContainer,
                                self.binding.bannerLayout.d as FrameLayout,
                                self.binding.bannerLayout.f as ShimmerFrameLayout,
                                bannerSize,
                                false,
                                FailedAction(8),
                                SplashCallback(self, 2),
                                80,
                            )
                        }

                        remoteConfig.splashBannerBottom.isEnable -> {
                            // Follows the splashBanner branch, but uses the bottom banner
                            // container and layout with the splashBannerBottom settings.
                            val b = self.binding
                            c_2.C(b.nativeContainer)
                            c_2.C(b.nativeContainerBottom)
                            c_2.Z(b.bannerContainerBottom)
                            c_2.Z(b.bannerLayoutBottom.f as ShimmerFrameLayout)

                            val bannerSize = b_2.L(remoteConfig.splashBannerBottom.layoutType, BannerAdSize.ADAPTIVE_BANNER)
                            d_2.n0(
                                self,
                                remoteConfig.splashBannerBottom.adUnitIds,
                                self.binding.bannerContainerBottom,
                                self.binding.bannerLayoutBottom.d as FrameLayout,
                                self.binding.bannerLayoutBottom.f as ShimmerFrameLayout,
                                bannerSize,
                                false,
                                FailedAction(9),
                                SplashCallback(self, 3),
                                80,
                            )
                        }

                        else -> self.showAdContainers()
                    }

                    // ── App-open / interstitial ───────────────────────────────────
                    if (remoteConfig.splashAppOpen.isEnable) {
                        // Reached only when splashAppOpen is enabled. The splash interstitial is
                        // considered only when app-open is off, so enabling both never loads the
                        // splash interstitial.
                        AppUtils.log(message = "SplashAppOpen is enabled", tag = "TAG_SplashAct")

                        // If the SDK flag is already set, the app-open ad loads at once.
                        // Otherwise, initialization is started and the load is left to the
                        // dispatcher callback run by the init listener.
                        if (ADS_SDK_INITIALIZE.get()) {
                            AppUtils.log(
                                message = "ADS_SDK_INITIALIZE = true, so proceeding AppOpen splash",
                                tag = "TAG_SplashAct",
                            )
                            self.loadSplashAppOpenAd(remoteConfig)
                        } else {
                            AppUtils.log(
                                message = "ADS_SDK_INITIALIZE = false, so again initializing ads sdk and proceeding AppOpen splash",
                                tag = "TAG_SplashAct",
                            )

                            val callback = ActionDispatcher2(5, self, remoteConfig)

                            // runCatching swallows any exception from initialize, and in that case
                            // neither the callback nor the app-open load happens. The flag is read
                            // again because it can change after the first check. If
                            // ADS_SDK_CURRENT_SETTING is false, nothing is initialized here.
                            runCatching {
                                if (!ADS_SDK_INITIALIZE.get() && ADS_SDK_CURRENT_SETTING) {
                                    MobileAds.initialize(self, AdInitListener2(self) { callback() })
                                }
                            }
                        }
                    } else if (remoteConfig.splashInterstitial.isEnable) {
                        // The splash interstitial loads against loadingContainer, with
                        // SplashCallback 4 and FailedAction 10 as its outcome handlers.
                        d_2.w(
                            self,
                            self.binding.loadingContainer,
                            remoteConfig.splashInterstitial.adUnitIds,
                            SplashCallback(self, 4),
                            FailedAction(10),
                            null,
                        )
                    }

                    // ── Connectivity check ────────────────────────────────────────
                    val cm = self.activityContext.getSystemService("connectivity") as ConnectivityManager
                    val activeNet: Network? = cm.activeNetwork
                    // With no active network the language interstitial is not preloaded. A null
                    // capabilities result also counts as offline.
                    if (activeNet != null) {
                        val caps: NetworkCapabilities? = cm.getNetworkCapabilities(activeNet)
                        // The network counts as connected when it has any one of three transport
                        // types; other transports count as offline.
                        val connected = caps != null && (
                            caps.hasTransport(1) || caps.hasTransport(0) || caps.hasTransport(3)
                        )

                        if (connected) {
                            // The language interstitial preloads only when the device is online
                            // and both mainInterstitial and languageInterstitial are enabled.
                            if (remoteConfig.mainInterstitial.isEnable && remoteConfig.languageInterstitial.isEnable) {
                                d_2.S(
                                    self,
                                    FailedAction(4),
                                    FailedAction(5),
                                    remoteConfig.languageInterstitial.adUnitIds,
                                )
                            }
                        }
                    }

                    // ── Premium check ─────────────────────────────────────────────
                    if (!ProductCatalog.isPremium()) {
                        val ctx = self.activityContext
                        val hasLaunched = ctx.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE)
                            .getBoolean("NOT_FIRST_LAUNCH", false)

                        // Non-premium users start a native-ad preload only while NOT_FIRST_LAUNCH
                        // is still false; OnboardingTask sets it to true when onboarding
                        // completes. Later launches skip this block.
                        if (!hasLaunched) {
                            // The safe cast skips the preload when the application is not an
                            // AppClass, instead of throwing.
                            val appClass = self.application as? AppClass
                            if (appClass != null) {
                                val adConfig = self.remoteConfigViewModel.getAdConfig(self)
                                // A new scope on the main dispatcher is made on each call and is
                                // not stored, so nothing here cancels the launched preload.
                                val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                                scope.launch { NativeAdLoadCoroutine(appClass, adConfig, null).invoke(this, null) }
                            }
                        }
                    }
                }
                // The splash branch always returns Unit, whether or not a config arrived.
                Unit
            }
        }
    }
}
