/*
 * Holds ad settings read from remote configuration. The two nested data classes pair each Long
 * setting with a config key string through ConfigKey, and give a fallback value used whenever that
 * argument is omitted at construction. copy builds a new RemoteAdSettings from a full set of
 * RemoteAdDetails entries plus a TimeSettings, an EventCounters, a NativeStyles and a Double
 * threshold, and passes them positionally to a RemoteAdSettings constructor. copy reads only its
 * arguments and none of the receiver's fields, so the result does not depend on the instance it is
 * called on.
 */
package com.alrilio.allvideodownloaderxenstudio.remote_config

import androidx.annotation.Keep
import serialization.ConfigKey

/**
 * Keep tells the Android shrinker not to remove or rename this class, so its class name and
 * members stay stable in release builds.
 */
@Keep
class RemoteAdSettings {

    data class EventCounters(
        @field:ConfigKey("main_interstitial")
        val mainInterstitial: Long = 0
    )

    /**
     * Each value falls back on its own default. For example, TimeSettings(onboardingInterval =
     * 5000) gives splashTimer = 20000 and onboardingInterval = 5000, and TimeSettings() gives
     * 20000 and 9000. As in EventCounters, each key sits on the backing field, and the all-default
     * parameters produce a no-argument constructor.
     */
    data class TimeSettings(
        @field:ConfigKey("splash_timer")
        val splashTimer: Long = 20000,
        @field:ConfigKey("onboarding_interval")
        val onboardingInterval: Long = 9000
    )

    /**
     * No parameter has a default, so changing a single setting still means passing every other
     * value explicitly. Unlike a data class copy, nothing is taken from this instance. The result
     * depends only on the arguments.
     */
    fun copy(
        splashAppOpen: RemoteAdDetails, mainAppOpen: RemoteAdDetails,
        preLoadOnboardEnable: RemoteAdDetails, onboardingSlide1Native: RemoteAdDetails,
        onboardingSlide2FullNative: RemoteAdDetails, onboardingSlide3Native: RemoteAdDetails,
        onboardingSlide4FullNative: RemoteAdDetails, onboardingSlide5Native: RemoteAdDetails,
        nativeHome: RemoteAdDetails, nativeHomeBottom: RemoteAdDetails,
        nativeExit: RemoteAdDetails, nativeExitBottom: RemoteAdDetails,
        nativeLinkPasteDownload: RemoteAdDetails, nativeLinkPasteDownloadBottom: RemoteAdDetails,
        nativeDownloads: RemoteAdDetails, nativeDownloadsBottom: RemoteAdDetails,
        splashNative: RemoteAdDetails, splashNativeBottom: RemoteAdDetails,
        nativeExitDialog: RemoteAdDetails, languagesNative: RemoteAdDetails,
        nativeHistory: RemoteAdDetails, nativeHistoryBottom: RemoteAdDetails,
        nativePopularShorts: RemoteAdDetails, nativePopularShortsBottom: RemoteAdDetails,
        nativePinRecovery: RemoteAdDetails, nativePinRecoveryBottom: RemoteAdDetails,
        nativePinSettingForm: RemoteAdDetails, nativePinSettingFormBottom: RemoteAdDetails,
        nativePinInput: RemoteAdDetails, nativePinInputBottom: RemoteAdDetails,
        nativePrivateFolder: RemoteAdDetails, nativePrivateFolderBottom: RemoteAdDetails,
        nativeSettings: RemoteAdDetails, nativeSettingsBottom: RemoteAdDetails,
        nativeHowToDownload: RemoteAdDetails, nativeHowToDownloadBottom: RemoteAdDetails,
        nativeDialogFileMore: RemoteAdDetails, nativeDialogVideoDownloadMultiple: RemoteAdDetails,
        nativeDialogVideoDownloadSingle: RemoteAdDetails, splashBanner: RemoteAdDetails,
        splashBannerBottom: RemoteAdDetails, homeBanner: RemoteAdDetails,
        homeBannerBottom: RemoteAdDetails, exitBanner: RemoteAdDetails,
        exitBannerBottom: RemoteAdDetails, linkPasteDownloadBanner: RemoteAdDetails,
        linkPasteDownloadBannerBottom: RemoteAdDetails, downloadsBanner: RemoteAdDetails,
        downloadsBannerBottom: RemoteAdDetails, historyBanner: RemoteAdDetails,
        historyBannerBottom: RemoteAdDetails, popularShortsBanner: RemoteAdDetails,
        popularShortsBannerBottom: RemoteAdDetails, pinRecoveryBanner: RemoteAdDetails,
        pinRecoveryBannerBottom: RemoteAdDetails, pinSettingFormBanner: RemoteAdDetails,
        pinSettingFormBannerBottom: RemoteAdDetails, pinInputBanner: RemoteAdDetails,
        pinInputBannerBottom: RemoteAdDetails, privateFolderBanner: RemoteAdDetails,
        privateFolderBannerBottom: RemoteAdDetails, dialogFileMoreBanner: RemoteAdDetails,
        dialogVideoDownloadMultipleBanner: RemoteAdDetails,
        dialogVideoDownloadSingleBanner: RemoteAdDetails, howToDownloadBanner: RemoteAdDetails,
        howToDownloadBannerBottom: RemoteAdDetails, settingsBanner: RemoteAdDetails,
        settingsBannerBottom: RemoteAdDetails, rewardedAd: RemoteAdDetails,
        splashInterstitial: RemoteAdDetails, mainInterstitial: RemoteAdDetails,
        homeInterstitial: RemoteAdDetails, downloadsInterstitial: RemoteAdDetails,
        historyInterstitial: RemoteAdDetails, popularShortsInterstitial: RemoteAdDetails,
        languageInterstitial: RemoteAdDetails, premiumInterstitial: RemoteAdDetails,
        onboardingInterstitial: RemoteAdDetails, pinRecoveryInterstitial: RemoteAdDetails,
        pinSettingFormInterstitial: RemoteAdDetails, pinInputInterstitial: RemoteAdDetails,
        privateFolderInterstitial: RemoteAdDetails, howToDownloadInterstitial: RemoteAdDetails,
        settingsInterstitial: RemoteAdDetails, isSendCustomRevenue: RemoteAdDetails,
        showHowToDownload: RemoteAdDetails, crossPromoAds: RemoteAdDetails,
        shouldShowBottomNavInterstitial: RemoteAdDetails, timeSettings: TimeSettings,
        eventCounters: EventCounters, nativeStyles: NativeStyles, taichiTroasThreshold: Double
    ): RemoteAdSettings {
        // The arguments are passed by position, in exactly the order they were received. The
        // constructor's parameter order must therefore match this list. Most arguments share the
        // type RemoteAdDetails, so swapping two of them would still compile and would quietly put
        // a setting in the wrong slot.
        return RemoteAdSettings(
            splashAppOpen, mainAppOpen, preLoadOnboardEnable, onboardingSlide1Native,
            onboardingSlide2FullNative, onboardingSlide3Native, onboardingSlide4FullNative, onboardingSlide5Native,
            nativeHome, nativeHomeBottom, nativeExit, nativeExitBottom, nativeLinkPasteDownload,
            nativeLinkPasteDownloadBottom, nativeDownloads, nativeDownloadsBottom, splashNative, splashNativeBottom,
            nativeExitDialog, languagesNative, nativeHistory, nativeHistoryBottom, nativePopularShorts,
            nativePopularShortsBottom, nativePinRecovery, nativePinRecoveryBottom, nativePinSettingForm,
            nativePinSettingFormBottom, nativePinInput, nativePinInputBottom, nativePrivateFolder,
            nativePrivateFolderBottom, nativeSettings, nativeSettingsBottom, nativeHowToDownload,
            nativeHowToDownloadBottom, nativeDialogFileMore, nativeDialogVideoDownloadMultiple,
            nativeDialogVideoDownloadSingle, splashBanner, splashBannerBottom, homeBanner, homeBannerBottom,
            exitBanner, exitBannerBottom, linkPasteDownloadBanner, linkPasteDownloadBannerBottom, downloadsBanner,
            downloadsBannerBottom, historyBanner, historyBannerBottom, popularShortsBanner,
            popularShortsBannerBottom, pinRecoveryBanner, pinRecoveryBannerBottom, pinSettingFormBanner,
            pinSettingFormBannerBottom, pinInputBanner, pinInputBannerBottom, privateFolderBanner,
            privateFolderBannerBottom, dialogFileMoreBanner, dialogVideoDownloadMultipleBanner,
            dialogVideoDownloadSingleBanner, howToDownloadBanner, howToDownloadBannerBottom, settingsBanner,
            settingsBannerBottom, rewardedAd, splashInterstitial, mainInterstitial, homeInterstitial,
            downloadsInterstitial, historyInterstitial, popularShortsInterstitial, languageInterstitial,
            premiumInterstitial, onboardingInterstitial, pinRecoveryInterstitial, pinSettingFormInterstitial,
            pinInputInterstitial, privateFolderInterstitial, howToDownloadInterstitial, settingsInterstitial,
            isSendCustomRevenue, showHowToDownload, crossPromoAds, shouldShowBottomNavInterstitial, timeSettings,
            eventCounters, nativeStyles, taichiTroasThreshold
        )
    }
}
