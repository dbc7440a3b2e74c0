package com.alrilio.allvideodownloaderxenstudio.remote_config

import androidx.annotation.Keep
import serialization.ConfigKey
import serialization.ConfigKey as b_2

// Ad placement switches and timing values read from the remote config JSON.
@Keep
class RemoteAdSettings {

    /**
     * Each property starts as a fresh default instance, so a key missing from the JSON leaves that
     * placement at its default rather than null. The string in ConfigKey, not the Kotlin name,
     * must match the remote JSON. Renaming a property is harmless, but editing a key string stops
     * that value from being read.
     */
    @ConfigKey("splash_app_open")
    var splashAppOpen: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("main_app_open")
    var mainAppOpen: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("pre_load_onboard_enable")
    var preLoadOnboardEnable: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("onboarding_slide_1_native")
    var onboardingSlide1Native: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("onboarding_slide_2_full_native")
    var onboardingSlide2FullNative: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("onboarding_slide_3_native")
    var onboardingSlide3Native: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("onboarding_slide_4_full_native")
    var onboardingSlide4FullNative: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("onboarding_slide_5_native")
    var onboardingSlide5Native: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_home")
    var nativeHome: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_home_bottom")
    var nativeHomeBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_exit")
    var nativeExit: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_exit_bottom")
    var nativeExitBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_link_paste_download")
    var nativeLinkPasteDownload: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_link_paste_download_bottom")
    var nativeLinkPasteDownloadBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_downloads")
    var nativeDownloads: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_downloads_bottom")
    var nativeDownloadsBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("splash_native")
    var splashNative: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("splash_native_bottom")
    var splashNativeBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_exit_dialog")
    var nativeExitDialog: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("languages_native")
    var languagesNative: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_history")
    var nativeHistory: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_history_bottom")
    var nativeHistoryBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_popular_shorts")
    var nativePopularShorts: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_popular_shorts_bottom")
    var nativePopularShortsBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_pin_recovery")
    var nativePinRecovery: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_pin_recovery_bottom")
    var nativePinRecoveryBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_pin_setting_form")
    var nativePinSettingForm: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_pin_setting_form_bottom")
    var nativePinSettingFormBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_pin_input")
    var nativePinInput: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_pin_input_bottom")
    var nativePinInputBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_private_folder")
    var nativePrivateFolder: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_private_folder_bottom")
    var nativePrivateFolderBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_settings")
    var nativeSettings: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_settings_bottom")
    var nativeSettingsBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_how_to_download")
    var nativeHowToDownload: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_how_to_download_bottom")
    var nativeHowToDownloadBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_dialog_file_more")
    var nativeDialogFileMore: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_dialog_video_download_multiple")
    var nativeDialogVideoDownloadMultiple: RemoteAdDetails = RemoteAdDetails()
    /** MultiVideoDownloadDialog's name for its native ad slot. */
    val nativeDownloadDialog: RemoteAdDetails get() = nativeDialogVideoDownloadMultiple

    @ConfigKey("native_dialog_video_download_single")
    var nativeDialogVideoDownloadSingle: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("splash_banner")
    var splashBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("splash_banner_bottom")
    var splashBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("home_banner")
    var homeBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("home_banner_bottom")
    var homeBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("exit_banner")
    var exitBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("exit_banner_bottom")
    var exitBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("link_paste_download_banner")
    var linkPasteDownloadBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("link_paste_download_banner_bottom")
    var linkPasteDownloadBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("downloads_banner")
    var downloadsBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("downloads_banner_bottom")
    var downloadsBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("history_banner")
    var historyBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("history_banner_bottom")
    var historyBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("popular_shorts_banner")
    var popularShortsBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("popular_shorts_banner_bottom")
    var popularShortsBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("pin_recovery_banner")
    var pinRecoveryBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("pin_recovery_banner_bottom")
    var pinRecoveryBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("pin_setting_form_banner")
    var pinSettingFormBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("pin_setting_form_banner_bottom")
    var pinSettingFormBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("pin_input_banner")
    var pinInputBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("pin_input_banner_bottom")
    var pinInputBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("private_folder_banner")
    var privateFolderBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("private_folder_banner_bottom")
    var privateFolderBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("dialog_file_more_banner")
    var dialogFileMoreBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("dialog_video_download_multiple_banner")
    var dialogVideoDownloadMultipleBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("dialog_video_download_single_banner")
    var dialogVideoDownloadSingleBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("how_to_download_banner")
    var howToDownloadBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("how_to_download_banner_bottom")
    var howToDownloadBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("settings_banner")
    var settingsBanner: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("settings_banner_bottom")
    var settingsBannerBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("rewarded_ad")
    var rewardedAd: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("splash_interstitial")
    var splashInterstitial: RemoteAdDetails = RemoteAdDetails()

    /**
     * The key "main_interstitial" is used here and again inside EventCounters. The nested one sits
     * under "event_counters", so the two do not collide. Changing one does not change the other.
     */
    @ConfigKey("main_interstitial")
    var mainInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("home_interstitial")
    var homeInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("downloads_interstitial")
    var downloadsInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("history_interstitial")
    var historyInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("popular_shorts_interstitial")
    var popularShortsInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("language_interstitial")
    var languageInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("premium_interstitial")
    var premiumInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("onboarding_interstitial")
    var onboardingInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("pin_recovery_interstitial")
    var pinRecoveryInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("pin_setting_form_interstitial")
    var pinSettingFormInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("pin_input_interstitial")
    var pinInputInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("private_folder_interstitial")
    var privateFolderInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("how_to_download_interstitial")
    var howToDownloadInterstitial: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("settings_interstitial")
    var settingsInterstitial: RemoteAdDetails = RemoteAdDetails()

    /**
     * These four entries have the same RemoteAdDetails shape as the ad placements above, so
     * callers read them the same way, even though their names do not describe a single ad slot.
     */
    @ConfigKey("is_send_custom_revenue")
    var isSendCustomRevenue: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("show_how_to_download")
    var showHowToDownload: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("cross_promo_ads")
    var crossPromoAds: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("should_show_bottom_nav_interstitial")
    var shouldShowBottomNavInterstitial: RemoteAdDetails = RemoteAdDetails()

    /**
     * If "time_settings" is absent, the whole object keeps the constructor defaults below. If it
     * is present but omits one field, that field also keeps its default.
     */
    @ConfigKey("time_settings")
    var timeSettings: TimeSettings = TimeSettings()

    /**
     * Every parameter has a default, so this class can be built with no arguments and also filled
     * field by field. The values 20000 and 9000 apply only when the remote JSON does not supply
     * them.
     */
    data class TimeSettings(
        @ConfigKey("splash_timer")
        var splashTimer: Long = 20000L,
        @ConfigKey("onboarding_interval")
        var onboardingInterval: Long = 9000L
    )

    /**
     * This is scoped under "event_counters", so its "main_interstitial" is a Long and is separate
     * from the top-level RemoteAdDetails with the same key. It defaults to 0 when absent.
     */
    data class EventCounters(
        @ConfigKey("main_interstitial")
        var mainInterstitial: Long = 0L
    )

    /**
     * A new EventCounters is created per instance of this class, so separate RemoteAdSettings
     * objects never share counter state.
     */
    @ConfigKey("event_counters")
    var eventCounters: EventCounters = EventCounters()

    /**
     * Like the ad placements, this defaults to a fresh NativeStyles instance, so code reading it
     * never sees null unless something assigns null explicitly.
     */
    @ConfigKey("native_styles")
    var nativeStyles: NativeStyles = NativeStyles()

    /**
     * This is a plain Double rather than a nested object, and it stays 0.0 when the key is
     * missing. Callers cannot tell a remote value of 0.0 apart from an absent key.
     */
    @ConfigKey("taichi_troas_threshold")
    var taichiTroasThreshold: Double = 0.0

    // Every placement in the outer class defaults to its own new instance, since each default
    // expression runs separately. Mutating one placement's fields never changes another's. The
    // defaults leave a placement off with no unit ids and no layout type, so a default-built
    // settings object enables nothing. The annotation strings do not always match the property
    // names (for example "is_reload_on_resum" against isReloadOnResum). Renaming a property leaves
    // its annotation string unchanged, so edit the two separately.
    @Keep
    data class RemoteAdDetails(
        @b_2("is_enable") var isEnable: Boolean = false,
        @b_2("is_reload_on_resum") var isReloadOnResum: Boolean = false,
        @b_2("layout_type") var layoutType: Long? = null,
        @b_2("ad_unit_ids") var adUnitIds: List<String> = emptyList(),


    )


    // Every field defaults to an empty string, and the outer default builds this with no
    // arguments. Any code that parses one of these values must handle the empty case before using
    // it. The fields are val, so a change needs copy().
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
}
