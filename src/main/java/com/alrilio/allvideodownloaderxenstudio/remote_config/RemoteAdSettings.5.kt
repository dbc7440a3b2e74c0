package com.alrilio.allvideodownloaderxenstudio.remote_config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// Ad-placement settings for the onboarding, native, banner and interstitial slots,
// read from remote configuration.
@Keep
data class RemoteAdSettings(
    @SerializedName("right_flap_test") private var rightFlapTest: RemoteAdDetails,
    @SerializedName("pre_load_onboard_enable") var preLoadOnboardEnable: RemoteAdDetails,

    // Onboarding ads
    @SerializedName("onboarding_slide_1_native") var onboardingSlide1Native: RemoteAdDetails,
    @SerializedName("onboarding_slide_2_full_native") var onboardingSlide2FullNative: RemoteAdDetails,
    @SerializedName("onboarding_slide_3_native") var onboardingSlide3Native: RemoteAdDetails,
    @SerializedName("onboarding_slide_4_full_native") var onboardingSlide4FullNative: RemoteAdDetails,
    @SerializedName("onboarding_slide_5_native") var onboardingSlide5Native: RemoteAdDetails,

    // Native ads
    @SerializedName("native_home") var nativeHome: RemoteAdDetails,

    @SerializedName("languages_native") var languagesNative: RemoteAdDetails,
    @SerializedName("native_history") var nativeHistory: RemoteAdDetails,
    @SerializedName("native_history_bottom") var nativeHistoryBottom: RemoteAdDetails,
    @SerializedName("native_popular_shorts") var nativePopularShorts: RemoteAdDetails,
    @SerializedName("native_popular_shorts_bottom") var nativePopularShortsBottom: RemoteAdDetails,
    @SerializedName("native_pin_recovery") var nativePinRecovery: RemoteAdDetails,
    @SerializedName("native_pin_recovery_bottom") var nativePinRecoveryBottom: RemoteAdDetails,
    @SerializedName("native_pin_setting_form") var nativePinSettingForm: RemoteAdDetails,
    @SerializedName("native_pin_setting_form_bottom")
    var nativePinSettingFormBottom: RemoteAdDetails,
    @SerializedName("native_pin_input") var nativePinInput: RemoteAdDetails,
    @SerializedName("native_pin_input_bottom") var nativePinInputBottom: RemoteAdDetails,
    @SerializedName("native_private_folder") var nativePrivateFolder: RemoteAdDetails,
    @SerializedName("native_private_folder_bottom")
    var nativePrivateFolderBottom: RemoteAdDetails,
    @SerializedName("native_settings") var nativeSettings: RemoteAdDetails,
    @SerializedName("native_settings_bottom") var nativeSettingsBottom: RemoteAdDetails,
    @SerializedName("native_how_to_download") var nativeHowToDownload: RemoteAdDetails,
    @SerializedName("native_how_to_download_bottom")
    var nativeHowToDownloadBottom: RemoteAdDetails,

    @SerializedName("native_dialog_file_more") var nativeDialogFileMore: RemoteAdDetails,
    @SerializedName("native_dialog_video_download_multiple")
    var nativeDialogVideoDownloadMultiple: RemoteAdDetails,
    @SerializedName("native_dialog_video_download_single")
    var nativeDialogVideoDownloadSingle: RemoteAdDetails,

    // Banner ads
    @SerializedName("splash_banner") var splashBanner: RemoteAdDetails,
    @SerializedName("splash_banner_bottom") var splashBannerBottom: RemoteAdDetails,

    @SerializedName("home_banner") var homeBanner: RemoteAdDetails,
    @SerializedName("home_banner_bottom") var homeBannerBottom: RemoteAdDetails,
    @SerializedName("exit_banner") var exitBanner: RemoteAdDetails,
    @SerializedName("exit_banner_bottom") var exitBannerBottom: RemoteAdDetails,
    @SerializedName("link_paste_download_banner") var linkPasteDownloadBanner: RemoteAdDetails,
    @SerializedName("link_paste_download_banner_bottom")
    var linkPasteDownloadBannerBottom: RemoteAdDetails,
    @SerializedName("downloads_banner") var downloadsBanner: RemoteAdDetails,
    @SerializedName("downloads_banner_bottom") var downloadsBannerBottom: RemoteAdDetails,

    @SerializedName("history_banner") var historyBanner: RemoteAdDetails,
    @SerializedName("history_banner_bottom") var historyBannerBottom: RemoteAdDetails,
    @SerializedName("popular_shorts_banner") var popularShortsBanner: RemoteAdDetails,
    @SerializedName("popular_shorts_banner_bottom")
    var popularShortsBannerBottom: RemoteAdDetails,
    @SerializedName("pin_recovery_banner") var pinRecoveryBanner: RemoteAdDetails,
    @SerializedName("pin_recovery_banner_bottom") var pinRecoveryBannerBottom: RemoteAdDetails,
    @SerializedName("pin_setting_form_banner") var pinSettingFormBanner: RemoteAdDetails,
    @SerializedName("pin_setting_form_banner_bottom")
    var pinSettingFormBannerBottom: RemoteAdDetails,
    @SerializedName("pin_input_banner") var pinInputBanner: RemoteAdDetails,
    @SerializedName("pin_input_banner_bottom") var pinInputBannerBottom: RemoteAdDetails,
    @SerializedName("private_folder_banner") var privateFolderBanner: RemoteAdDetails,
    @SerializedName("private_folder_banner_bottom")
    var privateFolderBannerBottom: RemoteAdDetails,
    @SerializedName("dialog_file_more_banner") var dialogFileMoreBanner: RemoteAdDetails,
    @SerializedName("dialog_video_download_multiple_banner")
    var dialogVideoDownloadMultipleBanner: RemoteAdDetails,
    @SerializedName("dialog_video_download_single_banner")
    var dialogVideoDownloadSingleBanner: RemoteAdDetails,
    @SerializedName("how_to_download_banner") var howToDownloadBanner: RemoteAdDetails,
    @SerializedName("how_to_download_banner_bottom")
    var howToDownloadBannerBottom: RemoteAdDetails,
    @SerializedName("settings_banner") var settingsBanner: RemoteAdDetails,
    @SerializedName("settings_banner_bottom") var settingsBannerBottom: RemoteAdDetails,

    @SerializedName("show_rewarded_ad") var rewardedAd: RemoteAdDetails,

    // Interstitial ads
    @SerializedName("splash_interstitial") var splashInterstitial: RemoteAdDetails,
    @SerializedName("main_interstitial") var mainInterstitial: RemoteAdDetails,
    @SerializedName("home_interstitial") var homeInterstitial: RemoteAdDetails,
    @SerializedName("downloads_interstitial") var downloadsInterstitial: RemoteAdDetails,
    @SerializedName("history_interstitial") var historyInterstitial: RemoteAdDetails,
    @SerializedName("popular_shorts_interstitial") var popularShortsInterstitial: RemoteAdDetails,
    @SerializedName("language_interstitial") var languageInterstitial: RemoteAdDetails,
    @SerializedName("premium_interstitial") var premiumInterstitial: RemoteAdDetails,
    @SerializedName("onboarding_interstitial") var onboardingInterstitial: RemoteAdDetails,
    @SerializedName("pin_recovery_interstitial") var pinRecoveryInterstitial: RemoteAdDetails,
    @SerializedName("pin_setting_form_interstitial")
    var pinSettingFormInterstitial: RemoteAdDetails,
    @SerializedName("pin_input_interstitial") var pinInputInterstitial: RemoteAdDetails,
    @SerializedName("private_folder_interstitial")
    var privateFolderInterstitial: RemoteAdDetails,
    @SerializedName("how_to_download_interstitial")
    var howToDownloadInterstitial: RemoteAdDetails,
    @SerializedName("settings_interstitial") var settingsInterstitial: RemoteAdDetails,


    @SerializedName("is_send_custom_revenue") var isSendCustomRevenue: RemoteAdDetails,
    @SerializedName("show_how_to_download") var showHowToDownload: RemoteAdDetails,

    @SerializedName("cross_promo_ads") var crossPromoAds: RemoteAdDetails,
    @SerializedName("should_show_bottom_nav_interstitial")
    var shouldShowBottomNavInterstitial: RemoteAdDetails,

    // Other configuration
    @SerializedName("ad_timeouts") var timeSettings: TimeSettings,
    @SerializedName("event_counter") var eventCounters: EventCounters,
    @SerializedName("native_styles") var nativeStyles: NativeStyles,
    @SerializedName("taichi_troas_threshold") var taichiTroasThreshold: Double = 0.00
)
