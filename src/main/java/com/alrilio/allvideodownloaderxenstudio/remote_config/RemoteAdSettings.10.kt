/*
 * Holds the remote ad configuration: for each ad placement in the app it says whether the
 * placement is on, whether it reloads on resume, which layout it uses and which ad unit ids it
 * has, plus a few other settings such as timers, an event counter, native ad colours, a custom
 * revenue flag and a numeric threshold. Each constructor property pairs a camelCase Kotlin name
 * with a snake_case string given through b_2, and the nested types group related values. Every
 * property has a default, so an instance built with no arguments has every placement off with no
 * unit ids, isSendCustomRevenue false and taichiTroasThreshold 0.0. The only logic is a
 * hand-written toString.
 */
package com.alrilio.allvideodownloaderxenstudio.remote_config

import androidx.annotation.Keep
import w5.b_2

/**
 * Primary Configuration Wrapper.
 */
@Keep
data class RemoteAdSettings(

    // App Open
    @b_2("splash_app_open") var splashAppOpen: RemoteAdDetails = RemoteAdDetails(),
    @b_2("main_app_open") var mainAppOpen: RemoteAdDetails = RemoteAdDetails(),


    // Onboarding
    @b_2("pre_load_onboard_enable") var preLoadOnboardEnable: RemoteAdDetails = RemoteAdDetails(),

    @b_2("onboarding_slide_1_native") var onboardingSlide1Native: RemoteAdDetails = RemoteAdDetails(),
    @b_2("onboarding_slide_2_full_native") var onboardingSlide2FullNative: RemoteAdDetails = RemoteAdDetails(),
    @b_2("onboarding_slide_3_native") var onboardingSlide3Native: RemoteAdDetails = RemoteAdDetails(),
    @b_2("onboarding_slide_4_full_native") var onboardingSlide4FullNative: RemoteAdDetails = RemoteAdDetails(),
    @b_2("onboarding_slide_5_native") var onboardingSlide5Native: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_home") var nativeHome: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_home_bottom") var nativeHomeBottom: RemoteAdDetails = RemoteAdDetails(),


    @b_2("native_exit") var nativeExit: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_exit_bottom") var nativeExitBottom: RemoteAdDetails = RemoteAdDetails(),


    @b_2("native_link_paste_download") var nativeLinkPasteDownload: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_link_paste_download_bottom") var nativeLinkPasteDownloadBottom: RemoteAdDetails = RemoteAdDetails(),


    @b_2("native_downloads") var nativeDownloads: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_downloads_bottom") var nativeDownloadsBottom: RemoteAdDetails = RemoteAdDetails(),

    @b_2("splash_native") var splashNative: RemoteAdDetails = RemoteAdDetails(),
    @b_2("splash_native_bottom") var splashNativeBottom: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_exit_dialog") var nativeExitDialog: RemoteAdDetails = RemoteAdDetails(),
    @b_2("languages_native") var languagesNative: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_history") var nativeHistory: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_history_bottom") var nativeHistoryBottom: RemoteAdDetails = RemoteAdDetails(),


    @b_2("native_popular_shorts") var nativePopularShorts: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_popular_shorts_bottom") var nativePopularShortsBottom: RemoteAdDetails = RemoteAdDetails(),


    @b_2("native_pin_recovery") var nativePinRecovery: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_pin_recovery_bottom") var nativePinRecoveryBottom: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_pin_setting_form") var nativePinSettingForm: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_pin_setting_form_bottom") var nativePinSettingFormBottom: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_pin_input") var nativePinInput: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_pin_input_bottom") var nativePinInputBottom: RemoteAdDetails = RemoteAdDetails(),


    @b_2("native_private_folder") var nativePrivateFolder: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_private_folder_bottom") var nativePrivateFolderBottom: RemoteAdDetails = RemoteAdDetails(),


    @b_2("native_settings") var nativeSettings: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_settings_bottom") var nativeSettingsBottom: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_how_to_download") var nativeHowToDownload: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_how_to_download_bottom") var nativeHowToDownloadBottom: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_dialog_file_more") var nativeDialogFileMore: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_dialog_video_download_multiple") var nativeDialogVideoDownloadMultiple: RemoteAdDetails = RemoteAdDetails(),
    @b_2("native_dialog_video_download_single") var nativeDialogVideoDownloadSingle: RemoteAdDetails = RemoteAdDetails(),

    // --- Banner Ads Section ---

    @b_2("splash_banner") var splashBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("splash_banner_bottom") var splashBannerBottom: RemoteAdDetails = RemoteAdDetails(),
    @b_2("home_banner") var homeBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("home_banner_bottom") var homeBannerBottom: RemoteAdDetails = RemoteAdDetails(),
    @b_2("exit_banner") var exitBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("exit_banner_bottom") var exitBannerBottom: RemoteAdDetails = RemoteAdDetails(),
    @b_2("link_paste_download_banner") var linkPasteDownloadBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("link_paste_download_banner_bottom") var linkPasteDownloadBannerBottom: RemoteAdDetails = RemoteAdDetails(),
    @b_2("downloads_banner") var downloadsBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("downloads_banner_bottom") var downloadsBannerBottom: RemoteAdDetails = RemoteAdDetails(),
    @b_2("history_banner") var historyBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("history_banner_bottom") var historyBannerBottom: RemoteAdDetails = RemoteAdDetails(),
    @b_2("popular_shorts_banner") var popularShortsBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("popular_shorts_banner_bottom") var popularShortsBannerBottom: RemoteAdDetails = RemoteAdDetails(),


    @b_2("pin_recovery_banner") var pinRecoveryBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("pin_recovery_banner_bottom") var pinRecoveryBannerBottom: RemoteAdDetails = RemoteAdDetails(),
    @b_2("pin_setting_form_banner") var pinSettingFormBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("pin_setting_form_banner_bottom") var pinSettingFormBannerBottom: RemoteAdDetails = RemoteAdDetails(),

    @b_2("pin_input_banner") var pinInputBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("pin_input_banner_bottom") var pinInputBannerBottom: RemoteAdDetails = RemoteAdDetails(),


    @b_2("private_folder_banner") var privateFolderBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("private_folder_banner_bottom") var privateFolderBannerBottom: RemoteAdDetails = RemoteAdDetails(),
    @b_2("dialog_file_more_banner") var dialogFileMoreBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("dialog_video_download_multiple_banner") var dialogVideoDownloadMultipleBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("dialog_video_download_single_banner") var dialogVideoDownloadSingleBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("how_to_download_banner") var howToDownloadBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("how_to_download_banner_bottom") var howToDownloadBannerBottom: RemoteAdDetails = RemoteAdDetails(),
    @b_2("settings_banner") var settingsBanner: RemoteAdDetails = RemoteAdDetails(),
    @b_2("settings_banner_bottom") var settingsBannerBottom: RemoteAdDetails = RemoteAdDetails(),

    // --- Rewarded Ads Section ---

    @b_2("rewarded_ad") var rewardedAd: RemoteAdDetails = RemoteAdDetails(),

    // --- Interstitial Ads Section ---
    @b_2("splash_interstitial") var splashInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @b_2("main_interstitial") var mainInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @b_2("home_interstitial") var homeInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @b_2("downloads_interstitial") var downloadsInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @b_2("history_interstitial") var historyInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @b_2("popular_shorts_interstitial") var popularShortsInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @b_2("language_interstitial") var languageInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @b_2("premium_interstitial") var premiumInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @b_2("onboarding_interstitial") var onboardingInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @b_2("pin_Recovery_interstitial") var pinRecoveryInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @b_2("pin_setting_form_interstitial") var pinSettingFormInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @b_2("pin_input_interstitial") var pinInputInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @b_2("private_folder_interstitial") var privateFolderInterstitial: RemoteAdDetails = RemoteAdDetails(),
    @b_2("how_to_download_interstitial") var howToDownloadInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @b_2("settings_interstitial") var settingsInterstitial: RemoteAdDetails = RemoteAdDetails(),


    @b_2("is_send_custom_revenue") var isSendCustomRevenue: Boolean = false,


    @b_2("show_how_to_download") var showHowToDownload: RemoteAdDetails = RemoteAdDetails(),


    @Keep
    @b_2("cross_promo_ads") var crossPromoAds: RemoteAdDetails = RemoteAdDetails(),


    @b_2("should_show_bottom_nav_interstitial") var shouldShowBottomNavInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @b_2("time_settings") var timeSettings: TimeSettings = TimeSettings(),

    @b_2("event_counters")
    var eventCounters: EventCounters = EventCounters(),

    @b_2("native_styles")
    var nativeStyles: NativeStyles = NativeStyles(),

    @b_2("taichi_troas_threshold")
    var taichiTroasThreshold: Double = 0.0
) {

    // Settings for one placement, used by nearly every top-level field, including
    // showHowToDownload, crossPromoAds and shouldShowBottomNavInterstitial, so those also carry
    // all four values and not a single flag. A default instance is off, does not reload, has no
    // layout and has an empty id list. layoutType is nullable, so callers must tell "not set"
    // apart from a number. All four properties are var, so changing an instance that several
    // holders share changes it for all of them, and also changes its data class hashCode. The b_2
    // string for isReloadOnResum is is_reload_on_resum, spelled the same way as the property name.
    @Keep
    data class RemoteAdDetails(
        @b_2("is_enable") var isEnable: Boolean = false,
        @b_2("is_reload_on_resum") var isReloadOnResum: Boolean = false,
        @b_2("layout_type") var layoutType: Long? = null,
        @b_2("ad_unit_ids") var adUnitIds: List<String> = emptyList(),


    )

    // Two Long timing values with defaults of 20000 and 9000; this code sets no unit for them.
    // Both are val, so changing one means putting in a new object, for example timeSettings =
    // timeSettings.copy(splashTimer = 15000L), and not editing it in place as RemoteAdDetails can
    // be. The timeSettings field that holds it is itself a var, which is why that replacement
    // works.
    data class TimeSettings(
        @b_2("splash_timer") val splashTimer: Long = 20000L,
        @b_2("onboarding_interval") val onboardingInterval: Long = 9000L
    )

    // Holds one Long counter that defaults to 0. Its b_2 string main_interstitial is the same
    // string used on the top-level mainInterstitial property, but there it labels a
    // RemoteAdDetails and here a Long, in a different class. A text search for that string finds
    // both, so check which level you are editing. The counter is a val, so it is changed through
    // copy.
    data class EventCounters(
        @b_2("main_interstitial") val mainInterstitial: Long = 0L
    )

    // Eight colour settings for native ads: background, call-to-action background and text, ad
    // label text and background, border, header text and body text. Each is a String that defaults
    // to empty. This class does not check or parse them, so any colour format, and handling of the
    // unset default, is up to the code that reads them. All are val, so a change of style means
    // putting in a new NativeStyles object.
    data class NativeStyles(
        @b_2("background_color") val backgroundColor: String ="",
        @b_2("cta_background_color") val ctaBackgroundColor: String = "",
        @b_2("cta_text_color") val ctaTextColor: String = "",
        @b_2("ad_label_color") val adLabelColor: String = "",
        @b_2("ad_label_background_color") val adLabelBackgroundColor: String = "",
        @b_2("border_color") val borderColor: String = "",
        @b_2("header_text_color") val headerTextColor: String = "",
        @b_2("body_text_color") val bodyTextColor: String = ""
    )

    // Replaces the toString that Kotlin would generate for this data class, while equals,
    // hashCode, copy and componentN stay generated from the full constructor. So a property added
    // to the constructor joins equality and copy by itself, but only shows in this text once it is
    // added to the template by hand. Nested values print through their own generated toString. A
    // default RemoteAdDetails, for example, prints as RemoteAdDetails(isEnable=false,
    // isReloadOnResum=false, layoutType=null, adUnitIds=[]).
    override fun toString(): String {
        /**
         * Lists the properties in constructor order, in the same name=value form, separated by
         * commas and wrapped in RemoteAdSettings(...), that the generated version would use. Every
         * ad unit id in every list is written out, so the text gets longer as the configuration
         * lists more ids. The Double threshold prints in Kotlin's default form, such as 0.0 for
         * the default.
         */
        return "RemoteAdSettings(splashAppOpen=$splashAppOpen, mainAppOpen=$mainAppOpen, preLoadOnboardEnable=$preLoadOnboardEnable, onboardingSlide1Native=$onboardingSlide1Native, onboardingSlide2FullNative=$onboardingSlide2FullNative, onboardingSlide3Native=$onboardingSlide3Native, onboardingSlide4FullNative=$onboardingSlide4FullNative, onboardingSlide5Native=$onboardingSlide5Native, nativeHome=$nativeHome, nativeHomeBottom=$nativeHomeBottom, nativeExit=$nativeExit, nativeExitBottom=$nativeExitBottom, nativeLinkPasteDownload=$nativeLinkPasteDownload, nativeLinkPasteDownloadBottom=$nativeLinkPasteDownloadBottom, nativeDownloads=$nativeDownloads, nativeDownloadsBottom=$nativeDownloadsBottom, splashNative=$splashNative, splashNativeBottom=$splashNativeBottom, nativeExitDialog=$nativeExitDialog, languagesNative=$languagesNative, nativeHistory=$nativeHistory, nativeHistoryBottom=$nativeHistoryBottom, nativePopularShorts=$nativePopularShorts, nativePopularShortsBottom=$nativePopularShortsBottom, nativePinRecovery=$nativePinRecovery, nativePinRecoveryBottom=$nativePinRecoveryBottom, nativePinSettingForm=$nativePinSettingForm, nativePinSettingFormBottom=$nativePinSettingFormBottom, nativePinInput=$nativePinInput, nativePinInputBottom=$nativePinInputBottom, nativePrivateFolder=$nativePrivateFolder, nativePrivateFolderBottom=$nativePrivateFolderBottom, nativeSettings=$nativeSettings, nativeSettingsBottom=$nativeSettingsBottom, nativeHowToDownload=$nativeHowToDownload, nativeHowToDownloadBottom=$nativeHowToDownloadBottom, nativeDialogFileMore=$nativeDialogFileMore, nativeDialogVideoDownloadMultiple=$nativeDialogVideoDownloadMultiple, nativeDialogVideoDownloadSingle=$nativeDialogVideoDownloadSingle, splashBanner=$splashBanner, splashBannerBottom=$splashBannerBottom, homeBanner=$homeBanner, homeBannerBottom=$homeBannerBottom, exitBanner=$exitBanner, exitBannerBottom=$exitBannerBottom, linkPasteDownloadBanner=$linkPasteDownloadBanner, linkPasteDownloadBannerBottom=$linkPasteDownloadBannerBottom, downloadsBanner=$downloadsBanner, downloadsBannerBottom=$downloadsBannerBottom, historyBanner=$historyBanner, historyBannerBottom=$historyBannerBottom, popularShortsBanner=$popularShortsBanner, popularShortsBannerBottom=$popularShortsBannerBottom, pinRecoveryBanner=$pinRecoveryBanner, pinRecoveryBannerBottom=$pinRecoveryBannerBottom, pinSettingFormBanner=$pinSettingFormBanner, pinSettingFormBannerBottom=$pinSettingFormBannerBottom, pinInputBanner=$pinInputBanner, pinInputBannerBottom=$pinInputBannerBottom, privateFolderBanner=$privateFolderBanner, privateFolderBannerBottom=$privateFolderBannerBottom, dialogFileMoreBanner=$dialogFileMoreBanner, dialogVideoDownloadMultipleBanner=$dialogVideoDownloadMultipleBanner, dialogVideoDownloadSingleBanner=$dialogVideoDownloadSingleBanner, howToDownloadBanner=$howToDownloadBanner, howToDownloadBannerBottom=$howToDownloadBannerBottom, settingsBanner=$settingsBanner, settingsBannerBottom=$settingsBannerBottom, rewardedAd=$rewardedAd, splashInterstitial=$splashInterstitial, mainInterstitial=$mainInterstitial, homeInterstitial=$homeInterstitial, downloadsInterstitial=$downloadsInterstitial, historyInterstitial=$historyInterstitial, popularShortsInterstitial=$popularShortsInterstitial, languageInterstitial=$languageInterstitial, premiumInterstitial=$premiumInterstitial, onboardingInterstitial=$onboardingInterstitial, pinRecoveryInterstitial=$pinRecoveryInterstitial, pinSettingFormInterstitial=$pinSettingFormInterstitial, pinInputInterstitial=$pinInputInterstitial, privateFolderInterstitial=$privateFolderInterstitial, howToDownloadInterstitial=$howToDownloadInterstitial, settingsInterstitial=$settingsInterstitial, isSendCustomRevenue=$isSendCustomRevenue, showHowToDownload=$showHowToDownload, crossPromoAds=$crossPromoAds, shouldShowBottomNavInterstitial=$shouldShowBottomNavInterstitial, timeSettings=$timeSettings, eventCounters=$eventCounters, nativeStyles=$nativeStyles, taichiTroasThreshold=$taichiTroasThreshold)"
    }


}
