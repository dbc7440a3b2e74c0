/*
 * Holds the app's remote ad configuration as one flat set of typed values, one per ad slot or
 * toggle. Each property is tied to a remote key through @ConfigKey, and the key strings are
 * written out literally rather than built from the property names. Most entries share the
 * RemoteAdDetails type. The last four hold their own kinds of value: TimeSettings, EventCounters,
 * NativeStyles and a Double threshold. The class has no logic of its own; it only carries whatever
 * values the serialization package reads from the remote keys.
 */
package com.alrilio.allvideodownloaderxenstudio.remote_config

import androidx.annotation.Keep
import serialization.ConfigKey

@Keep
data class RemoteAdSettings(

// ========================== 🚀 APP OPEN ADS ==========================
    @ConfigKey("splash_app_open")
    var splashAppOpen: RemoteAdDetails,

    @ConfigKey("main_app_open")
    var mainAppOpen: RemoteAdDetails,

        @ConfigKey("pre_load_onboard_enable")
    var preLoadOnboardEnable: RemoteAdDetails,

    // ========================== 🔥 ONBOARD NATIVES ==========================
    @ConfigKey("onboarding_slide_1_native")
    var onboardingSlide1Native: RemoteAdDetails,

    @ConfigKey("onboarding_slide_2_full_native")
    var onboardingSlide2FullNative: RemoteAdDetails,

    @ConfigKey("onboarding_slide_3_native")
    var onboardingSlide3Native: RemoteAdDetails,

    @ConfigKey("onboarding_slide_4_full_native")
    var onboardingSlide4FullNative: RemoteAdDetails,

    @ConfigKey("onboarding_slide_5_native")
    var onboardingSlide5Native: RemoteAdDetails,

    // ========================== 🔥 BACKGROUND NATIVES ==========================
    // HOME
    @ConfigKey("native_home")
    var nativeHome: RemoteAdDetails,

    @ConfigKey("native_home_bottom")
    var nativeHomeBottom: RemoteAdDetails,

    // EXIT
    @ConfigKey("native_exit")
    var nativeExit: RemoteAdDetails,

    @ConfigKey("native_exit_bottom")
    var nativeExitBottom: RemoteAdDetails,

    // LINK PASTE
    @ConfigKey("native_link_paste_download")
    var nativeLinkPasteDownload: RemoteAdDetails,

    @ConfigKey("native_link_paste_download_bottom")
    var nativeLinkPasteDownloadBottom: RemoteAdDetails,

    // DOWNLOADS
    @ConfigKey("native_downloads")
    var nativeDownloads: RemoteAdDetails,

    @ConfigKey("native_downloads_bottom")
    var nativeDownloadsBottom: RemoteAdDetails,

    // SPLASH
    @ConfigKey("splash_native")
    var splashNative: RemoteAdDetails,

    @ConfigKey("splash_native_bottom")
    var splashNativeBottom: RemoteAdDetails,

    // EXIT NATIVE ADS
    @ConfigKey("native_exit_dialog")
    var nativeExitDialog: RemoteAdDetails,

    // LANGUAGES
    @ConfigKey("languages_native")
    var languagesNative: RemoteAdDetails,

    // HISTORY
    @ConfigKey("native_history")
    var nativeHistory: RemoteAdDetails,

    @ConfigKey("native_history_bottom")
    var nativeHistoryBottom: RemoteAdDetails,

    // POPULAR SHORTS
    @ConfigKey("native_popular_shorts")
    var nativePopularShorts: RemoteAdDetails,

    @ConfigKey("native_popular_shorts_bottom")
    var nativePopularShortsBottom: RemoteAdDetails,

    // PIN RECOVERY
    @ConfigKey("native_pin_recovery")
    var nativePinRecovery: RemoteAdDetails,

    @ConfigKey("native_pin_recovery_bottom")
    var nativePinRecoveryBottom: RemoteAdDetails,

    // PIN SETTING FORM
    @ConfigKey("native_pin_setting_form")
    var nativePinSettingForm: RemoteAdDetails,

    @ConfigKey("native_pin_setting_form_bottom")
    var nativePinSettingFormBottom: RemoteAdDetails,

    // PIN INPUT
    @ConfigKey("native_pin_input")
    var nativePinInput: RemoteAdDetails,

    @ConfigKey("native_pin_input_bottom")
    var nativePinInputBottom: RemoteAdDetails,

    // PRIVATE FOLDER
    @ConfigKey("native_private_folder")
    var nativePrivateFolder: RemoteAdDetails,

    @ConfigKey("native_private_folder_bottom")
    var nativePrivateFolderBottom: RemoteAdDetails,

    // SETTINGS
    @ConfigKey("native_settings")
    var nativeSettings: RemoteAdDetails,

    @ConfigKey("native_settings_bottom")
    var nativeSettingsBottom: RemoteAdDetails,

    // HOW TO DOWNLOAD
    @ConfigKey("native_how_to_download")
    var nativeHowToDownload: RemoteAdDetails,

    @ConfigKey("native_how_to_download_bottom")
    var nativeHowToDownloadBottom: RemoteAdDetails,

    @ConfigKey("native_dialog_file_more")
    var nativeDialogFileMore: RemoteAdDetails,

    @ConfigKey("native_dialog_video_download_multiple")
    var nativeDialogVideoDownloadMultiple: RemoteAdDetails,

    @ConfigKey("native_dialog_video_download_single")
    var nativeDialogVideoDownloadSingle: RemoteAdDetails,

    // ========================== 🔥 BANNERS ==========================
    // SPLASH
    @ConfigKey("splash_banner")
    var splashBanner: RemoteAdDetails,

    var splashBannerBottom: RemoteAdDetails,

        // HOME
    @ConfigKey("home_banner")
    var homeBanner: RemoteAdDetails,

    var homeBannerBottom: RemoteAdDetails,

    var exitBanner: RemoteAdDetails,

    var exitBannerBottom: RemoteAdDetails,

    var linkPasteDownloadBanner: RemoteAdDetails,

    var linkPasteDownloadBannerBottom: RemoteAdDetails,

    var downloadsBanner: RemoteAdDetails,

    var downloadsBannerBottom: RemoteAdDetails,

    var historyBanner: RemoteAdDetails,

    var historyBannerBottom: RemoteAdDetails,

    var popularShortsBanner: RemoteAdDetails,

    var popularShortsBannerBottom: RemoteAdDetails,

    var pinRecoveryBanner: RemoteAdDetails,

    var pinRecoveryBannerBottom: RemoteAdDetails,

    var pinSettingFormBanner: RemoteAdDetails,

    var pinSettingFormBannerBottom: RemoteAdDetails,

    var pinInputBanner: RemoteAdDetails,

    var pinInputBannerBottom: RemoteAdDetails,

    var privateFolderBanner: RemoteAdDetails,

    var privateFolderBannerBottom: RemoteAdDetails,

    var dialogFileMoreBanner: RemoteAdDetails,

    var dialogVideoDownloadMultipleBanner: RemoteAdDetails,

    var dialogVideoDownloadSingleBanner: RemoteAdDetails,

    var howToDownloadBanner: RemoteAdDetails,

    var howToDownloadBannerBottom: RemoteAdDetails,

    var settingsBanner: RemoteAdDetails,

    var settingsBannerBottom: RemoteAdDetails,

    // ========================== 🔥 INTERSTITIALS ==========================
    @ConfigKey("rewarded_ad")
    var rewardedAd: RemoteAdDetails,

    @ConfigKey("splash_interstital")
    var splashInterstitial: RemoteAdDetails,

    @ConfigKey("main_interstital")
    var mainInterstitial: RemoteAdDetails,

    @ConfigKey("home_interstital")
    var homeInterstitial: RemoteAdDetails,

    @ConfigKey("download_interstital")
    var downloadsInterstitial: RemoteAdDetails,

    @ConfigKey("history_interstital")
    var historyInterstitial: RemoteAdDetails,

    @ConfigKey("popular_shorts_interstital")
    var popularShortsInterstitial: RemoteAdDetails,



    @ConfigKey("language_interstital")
    var languageInterstitial: RemoteAdDetails,

    // PREMIUM
    @ConfigKey("premium_interstital")
    var premiumInterstitial: RemoteAdDetails,

    // ONBOARDING
    @ConfigKey("onboarding_interstital")
    var onboardingInterstitial: RemoteAdDetails,

    @ConfigKey("pin_recovery_interstital")
    var pinRecoveryInterstitial: RemoteAdDetails,

    @ConfigKey("pin_setting_form_interstital")
    var pinSettingFormInterstitial: RemoteAdDetails,

    @ConfigKey("pin_input_interstital")
    var pinInputInterstitial: RemoteAdDetails,


    @ConfigKey("private_folder_interstital")
    var privateFolderInterstitial: RemoteAdDetails,


    // HOW TO DOWNLOAD
    @ConfigKey("how_to_download_interstital")
    var howToDownloadInterstitial: RemoteAdDetails,

    @ConfigKey("settings_interstital")
    var settingsInterstitial: RemoteAdDetails,


    // CUSTOM REVENUE
    @ConfigKey("is_send_custom_revenue")
    var isSendCustomRevenue: RemoteAdDetails,

    // HOW TO DOWNLOAD DIALOG
    @ConfigKey("show_how_to_download")
    var showHowToDownload: RemoteAdDetails,


    // CROSS PROMO ADS
    @ConfigKey("cross_promo_ads")
    var crossPromoAds: RemoteAdDetails,

    // BOTTOM NAV INTER AD
    @ConfigKey("show_bottom_nav_inter_ad")
    var shouldShowBottomNavInterstitial: RemoteAdDetails,

    // TIME SETTINGS
    @ConfigKey("time_settings")
    var timeSettings: TimeSettings,

    // EVENT COUNTERS
    @ConfigKey("event_counters")
    var eventCounters: EventCounters,

    // NATIVE STYLES
    @ConfigKey("native_styles")
    var nativeStyles: NativeStyles,

    // TAICHI TROAS THRESHOLD
    @ConfigKey("xenon_taichi_troas_threshold")
    var taichiTroasThreshold: Double
)
