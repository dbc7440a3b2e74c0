/*
 * Lets the user pick an app language from a list, shows a native ad, and on Done saves the chosen
 * code and moves on. The NOT_FIRST_LAUNCH flag in StatusSaverPref picks the route. While it is
 * unset, the activity preloads an onboarding ad, requests an onboarding interstitial when a
 * network is present, and passes LanguageActivityAction(this, 0) to d_2.o0; once it is set, Done
 * goes straight to MainActivity. The adapter's callback stores the tapped language in
 * selectedLanguage, which Done reads. Cached native ads sit in the companion's static fields,
 * which showNativeAd reads and onDestroy destroys.
 */
package com.alrilio.allvideodownloaderxenstudio.languageModule

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdConfig2
import app.ads.NativeAdType
import app.binding.AnimationBinding
import app.language.LanguageActivityAction
import app.language.LanguageItem
import app.language.PopulateLanguagesCoroutine
import app.ads.NativeAdViewFactory
import app.network.AppUtils
import app.network.DownloadUtils
import app.network.preloadOnboardingSlide1Ad
import app.ui.applyNativeStyles
import app.ui.setContentViewWithInsets
import app.ads.AdSizeMapper
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.ads.nativead.NativeAd
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.languageModule.adapter.LanguageAdapter
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class LanguageActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built on first access from LanguageActivityAction with argument 1. The cast throws
     * ClassCastException if the result is not an AnimationBinding.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LanguageActivityAction(this, 1).invoke() as AnimationBinding
    }
    private val activity by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { this@LanguageActivity }

    /**
     * Resolved through Koin when the activity object is constructed, before onCreate runs.
     */
    private val remoteConfig: RemoteConfigViewModel = get()
    /**
     * Stays null until the user taps a language in the adapter. Done saves a code only when this
     * is set.
     */
    private var selectedLanguage: LanguageItem? = null
    /**
     * Public so it can be set from outside. When true, showNativeAd passes true to d_2.q0 even for
     * the first ad slot.
     */
    var adPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding's views must be attached before listeners and the adapter are set on them
        // below.
        setContentViewWithInsets(binding)
        val binding = binding
        val viewSelectLanguage = binding.backButton
        val rvLanguages = binding.recyclerView

        viewSelectLanguage.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
        val fromSettings = intent.getBooleanExtra("fromsettings", false)
        // The back button is made visible only when opened with fromsettings = true; otherwise it
        // keeps the layout's own visibility.
        if (fromSettings) viewSelectLanguage.visibility = View.VISIBLE
        // false selects the firstNativeAd cache slot.
        showNativeAd(false)

        rvLanguages.layoutManager = LinearLayoutManager(activity)
        val notFirstLaunch = activity.getSharedPreferences(
            "StatusSaverPref", Context.MODE_PRIVATE
        ).getBoolean("NOT_FIRST_LAUNCH", false)
        rvLanguages.adapter = LanguageAdapter(activity, notFirstLaunch) { language ->
            selectedLanguage = language
        }
        CoroutineScope(Dispatchers.Main).launch {
            PopulateLanguagesCoroutine(binding).populate()
        }
        // Preloading happens only while NOT_FIRST_LAUNCH is still false and remote config enables
        // preLoadOnboard. It also requires the application object to be an AppClass.
        if (!activity.getSharedPreferences(
                "StatusSaverPref",
                Context.MODE_PRIVATE
            ).getBoolean("NOT_FIRST_LAUNCH", false) && remoteConfig.getAdConfig(this).preLoadOnboardEnable.isEnable) {
            application.also { app ->
                if (app is AppClass) {
                    val adConfig = remoteConfig.getAdConfig(this)
                    // SupervisorJob keeps a failure in this launch from cancelling other children
                    // of the scope.
                    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                        app.preloadOnboardingSlide1Ad(adConfig)
                    }
                }
            }
        }
        // A network counts as online when the active network has a Wi-Fi, cellular or Ethernet
        // transport. Transport presence alone decides; capabilities such as validation are not
        // checked.
        val cm =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var hasInternet = false
        val network = cm.activeNetwork

        if (network != null) {
            val capabilities = cm.getNetworkCapabilities(network)
            if (capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) {
                hasInternet = true
            }
        }
        if (hasInternet) {
            val onboardInter = remoteConfig.getAdConfig(activity).onboardingInterstitial
            // The interstitial is requested only when online, when the config entry exists and is
            // enabled, and on first launch.
            if (onboardInter != null &&
                onboardInter.isEnable &&
                !activity.getSharedPreferences(
                    "StatusSaverPref",
                    Context.MODE_PRIVATE
                ).getBoolean(
                    "NOT_FIRST_LAUNCH",
                    false
                )
            ) {
                d_2.S(this, { }, { }, remoteConfig.getAdConfig(activity).onboardingInterstitial.adUnitIds)
            }
        }
    }

    override fun onClick(v: View?) {
        // v!! throws if the click arrives with a null view.
        when (v!!.id) {
            R.id.backButton -> {
                finish()
            }

            R.id.doneButton -> {
                val adapter =
                    binding.recyclerView.adapter
                // The adapter is assumed to be the LanguageAdapter set in onCreate. Without a
                // selection, the else branch below shows a toast instead of moving on.
                if ((adapter as LanguageAdapter).hasSelection) {
                    val firstLaunchPrefs = activity.getSharedPreferences(
                        "StatusSaverPref",
                        MODE_PRIVATE
                    )
                    val notFirstLaunch = firstLaunchPrefs.getBoolean("NOT_FIRST_LAUNCH", false)
                    if (!notFirstLaunch) {
                        selectedLanguage?.let {
                            AppUtils.saveLanguageCode(activity, it.code)
                        }
                        val onboardCfg = remoteConfig.getAdConfig(this)
                        if (onboardCfg.languageInterstitial.isEnable) {
                            // The counter is set one below the threshold; for example, a threshold
                            // of 3 gives 2.
                            AdConfig2.interCounter =
                                AdConfig2.interThreshold - 1
                        }
                        Log.d(
                            "interAdCounterCheck",
                            "lang: ${AdConfig2.interCounter}"
                        )
                        // After the language interstitial (shown or not), onboarding opens.
                        d_2.o0(
                            this, false, onboardCfg.languageInterstitial.isEnable,
                            LanguageActivityAction(this, 0),
                        )

                    } else {
                        selectedLanguage?.let {
                            AppUtils.saveLanguageCode(activity, it.code)
                        }
                        val intent = Intent(activity, MainActivity::class.java)
                        // CLEAR_TASK with NEW_TASK empties the existing task, so MainActivity
                        // becomes its only activity and Back does not return here.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    }

                } else {
                    // With no selection, the loading view is made visible and the
                    // select_one_language toast is shown.
                    binding.loadingView.visibility = View.VISIBLE
                    DownloadUtils.showToast(
                        activity,
                        activity.resources.getString(R.string.select_one_language)
                    )
                }
            }
        }
    }

    fun showNativeAd(useSecondAd: Boolean) {
        val cfg = remoteConfig

        // When the languages native slot is disabled, adsContainer is passed to c_2.C and no ad is
        // loaded.
        if (!cfg.getAdConfig(this).languagesNative.isEnable) {
            c_2.C(binding.adsContainer)
            return
        }

        // Styles from remote config are applied before the ad views are built.
        applyNativeStyles(cfg.getAdConfig(this).nativeStyles)

        val getCachedAd: NativeAd? =
            if (!useSecondAd) firstNativeAd else secondNativeAd
        val layoutPref = cfg.getAdConfig(this).languagesNative.layoutType
        // The configured layout type is mapped to a NativeAdType, with MEDIUM_NATIVE as the
        // fallback.
        val type =
            AdSizeMapper.toNativeAdType(layoutPref, NativeAdType.MEDIUM_NATIVE)
        val safeInclude = binding.nativeLayout

        // The factory builds, inside nativeLayout, the card, shimmer and container views that
        // match the chosen type.
        val cardBundle = NativeAdViewFactory.create(safeInclude, type)
        val shimmer = cardBundle.shimmerView
        val container = cardBundle.adContainer

        // A cached ad is rendered with d_2.r0 and the method returns, so no new request is made.
        if (getCachedAd != null) {
            d_2.r0(
                this,
                cardBundle.layoutResId,
                binding.nativeContainer,
                container,
                getCachedAd,
                shimmer,
                type
            )
            return
        }
        val adUnitId = cfg.getAdConfig(this).languagesNative.adUnitIds

        d_2.j0(cardBundle.cardView)

        Log.e("TAG", "showAd__language ad id: $adUnitId")


        // The flag sent to d_2.q0 is true when the second slot is requested or adPending is set.
        d_2.q0(
            this,
            adUnitId,
            cardBundle.layoutResId,
            binding.nativeContainer,
            container,
            shimmer,
            useSecondAd || adPending,
            type,
            { },
            { },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        d_2.Y(this, "LocalizationActivity_onDestroy")
        // The static slots outlive this activity, so their ads are destroyed and nulled here. The
        // next showNativeAd then finds no cache and requests a fresh ad.
        firstNativeAd?.destroy()
        firstNativeAd =null
        secondNativeAd?.destroy()
        secondNativeAd = null
    }

    override fun onResume() {
        super.onResume()

        Log.d("OnLifecycleEvent", "onResumeActivity")
    }

    /**
     * The static NativeAd slots are shared by every instance of this activity and are writable
     * from outside. In this class only onDestroy clears them.
     */
    companion object {
        @JvmField
        var firstNativeAd: NativeAd? = null

        @JvmField
        var secondNativeAd: NativeAd? = null

    }
}
