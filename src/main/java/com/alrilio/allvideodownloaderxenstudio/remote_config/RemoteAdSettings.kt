/*
 * Models the ad configuration as one mutable object. Each property carries a ConfigKey that names
 * the config key it maps to. Most properties hold a RemoteAdDetails for a single ad placement, and
 * the rest are nested TimeSettings, EventCounters and NativeStyles values plus one Double
 * threshold. Every property has a default, so a new instance is complete before anything is read
 * into it, with every placement disabled and holding no ad unit ids. The class is not a data
 * class, so equals, hashCode and toString are written by hand and each walks the property list.
 * Those checks rely on the nested types being data classes with structural equality.
 */
package com.alrilio.allvideodownloaderxenstudio.remote_config

import androidx.annotation.Keep
import serialization.ConfigKey
import serialization.ConfigKey as b_2

// Ad placement switches and timing values read from the remote config JSON.
@Keep
class RemoteAdSettings {

    /**
     * The string in ConfigKey, not the Kotlin property name, is what ties this value to a config
     * entry. Renaming splashAppOpen leaves the key "splash_app_open" in place, while editing the
     * string changes which entry it maps to. This property is also the first check in equals and
     * the first term folded into hashCode.
     */
    @ConfigKey("splash_app_open")
    var splashAppOpen: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("main_app_open")
    var mainAppOpen: RemoteAdDetails = RemoteAdDetails()

    /**
     * preLoadOnboardEnable is typed RemoteAdDetails rather than Boolean, so it carries isEnable,
     * isReloadOnResum, layoutType and adUnitIds like any placement. A caller that reads it as a
     * switch has to pick the field it needs, and by default isEnable is false.
     */
    @ConfigKey("pre_load_onboard_enable")
    var preLoadOnboardEnable: RemoteAdDetails = RemoteAdDetails()

    /**
     * Each of the five onboarding slides has its own entry. Slides 2 and 4 use keys containing
     * "full_native", while slides 1, 3 and 5 use plain "native" keys. Every slide is a separate
     * entry even though all five share the RemoteAdDetails type.
     */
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

    /**
     * Most screens come in pairs: a base key and the same key with "_bottom", such as native_home
     * and native_home_bottom. Each pair is two independent RemoteAdDetails, so enabling one leaves
     * the other at its own value.
     */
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

    /**
     * nativeExitDialog has no _bottom partner, unlike nativeExit and nativeExitBottom above it. It
     * is a third, separate entry under its own key.
     */
    @ConfigKey("native_exit_dialog")
    var nativeExitDialog: RemoteAdDetails = RemoteAdDetails()

    /**
     * The key languages_native puts the screen name before "native", unlike the native_* keys
     * around it. The property name follows the same order, so a search by the native_ prefix
     * misses this entry.
     */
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

    /**
     * The PIN recovery, PIN setting form and PIN input screens each have a native pair here, a
     * banner pair further down and one interstitial, all under separate keys.
     */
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

    /**
     * The how-to-download screen appears as a native pair, a banner pair and an interstitial. It
     * also appears separately as the showHowToDownload entry near the end.
     */
    @ConfigKey("native_how_to_download")
    var nativeHowToDownload: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_how_to_download_bottom")
    var nativeHowToDownloadBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_dialog_file_more")
    var nativeDialogFileMore: RemoteAdDetails = RemoteAdDetails()

    /**
     * This object is also returned by the nativeDownloadDialog getter below. The getter reads this
     * field on every call, so after a reassignment it returns the new object, and changes made
     * through either name land on the same instance. The getter has no ConfigKey and is left out
     * of equals, hashCode and toString, so it contributes no key and no extra term.
     */
    @ConfigKey("native_dialog_video_download_multiple")
    var nativeDialogVideoDownloadMultiple: RemoteAdDetails = RemoteAdDetails()
    /** MultiVideoDownloadDialog's name for its native ad slot. */
    val nativeDownloadDialog: RemoteAdDetails get() = nativeDialogVideoDownloadMultiple

    /**
     * Only the multiple-download entry above has an alias getter; this single-download entry has
     * none.
     */
    @ConfigKey("native_dialog_video_download_single")
    var nativeDialogVideoDownloadSingle: RemoteAdDetails = RemoteAdDetails()

    /**
     * Banner entries start here. They follow the same pairing as the native ones, using keys
     * ending in "banner" and "banner_bottom".
     */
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

    /**
     * The three dialog banners, like the three dialog natives, have no _bottom partner.
     */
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

    /**
     * rewardedAd is declared after the settings banners and before the interstitials. hashCode
     * folds it between settingsBannerBottom and splashInterstitial, matching this position, and
     * equals checks it at the end of its banner group.
     */
    @ConfigKey("rewarded_ad")
    var rewardedAd: RemoteAdDetails = RemoteAdDetails()

    /**
     * Interstitial entries have no _bottom variant; there is one entry per screen, from splash
     * through settings.
     */
    @ConfigKey("splash_interstitial")
    var splashInterstitial: RemoteAdDetails = RemoteAdDetails()

    /**
     * mainInterstitial here is a full RemoteAdDetails. The Long counter under the same key string
     * lives inside EventCounters, on a different class.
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
     * The last four RemoteAdDetails entries are named like switches but use the same type as the
     * ad slots. Each therefore has isEnable, isReloadOnResum, layoutType and adUnitIds, all
     * disabled or empty by default.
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
     * timeSettings holds plain Long values rather than placement details, and its defaults are
     * those of the TimeSettings constructor below.
     */
    @ConfigKey("time_settings")
    var timeSettings: TimeSettings = TimeSettings()

    /**
     * As a data class, TimeSettings compares splashTimer and onboardingInterval by value in the
     * equals and hashCode the outer class calls. Built with no arguments, an instance holds 20000
     * and 9000. Both properties are var, so the object can be changed in place after it is stored
     * in timeSettings.
     */
    data class TimeSettings(
        @ConfigKey("splash_timer")
        var splashTimer: Long = 20000L,
        @ConfigKey("onboarding_interval")
        var onboardingInterval: Long = 9000L
    )

    /**
     * This ConfigKey uses the same string, main_interstitial, as the outer mainInterstitial
     * property, but here it marks a Long on a different class, so the two annotations are
     * independent. The count defaults to 0, and the generated equals compares that single value.
     */
    data class EventCounters(
        @ConfigKey("main_interstitial")
        var mainInterstitial: Long = 0L
    )

    @ConfigKey("event_counters")
    var eventCounters: EventCounters = EventCounters()

    /**
     * nativeStyles defaults to a NativeStyles whose eight properties are all empty strings.
     */
    @ConfigKey("native_styles")
    var nativeStyles: NativeStyles = NativeStyles()

    /**
     * This is the only primitive at this level and it defaults to 0.0. equals compares it with
     * compareTo, and hashCode adds it as the final term.
     */
    @ConfigKey("taichi_troas_threshold")
    var taichiTroasThreshold: Double = 0.0

    /**
     * equals returns false at the first property that differs and true only when every check
     * passes. Each check uses != on a nested data class, so it compares contents. For example, two
     * instances whose homeBanner differs only in adUnitIds, ["a"] versus ["a", "b"], pass the
     * earlier checks, reach the homeBanner line and return false. Because every property is var,
     * an instance changed after it is stored in a HashSet or used as a HashMap key no longer
     * hashes to the bucket it was stored under.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference skips all field checks, which would also have returned true.
        if (this === other) return true

        // RemoteAdSettings is not open, so the is check admits only this exact class and equality
        // stays symmetric. Null and other types return false here.
        if (other !is RemoteAdSettings) return false

        // The checks do not follow declaration order everywhere. This affects only how soon a
        // mismatch returns, never the result.
        if (splashAppOpen != other.splashAppOpen) return false
        if (mainAppOpen != other.mainAppOpen) return false
        if (preLoadOnboardEnable != other.preLoadOnboardEnable) return false
        if (onboardingSlide1Native != other.onboardingSlide1Native) return false
        if (onboardingSlide2FullNative != other.onboardingSlide2FullNative) return false
        if (onboardingSlide3Native != other.onboardingSlide3Native) return false
        if (onboardingSlide4FullNative != other.onboardingSlide4FullNative) return false
        if (onboardingSlide5Native != other.onboardingSlide5Native) return false
        if (nativeHome != other.nativeHome) return false
        if (nativeHomeBottom != other.nativeHomeBottom) return false
        if (nativeExit != other.nativeExit) return false
        if (nativeExitBottom != other.nativeExitBottom) return false
        if (nativeLinkPasteDownload != other.nativeLinkPasteDownload) return false
        if (nativeLinkPasteDownloadBottom != other.nativeLinkPasteDownloadBottom) return false
        if (nativeDownloads != other.nativeDownloads) return false
        if (nativeDownloadsBottom != other.nativeDownloadsBottom) return false
        if (splashNative != other.splashNative) return false
        if (splashNativeBottom != other.splashNativeBottom) return false
        if (nativeExitDialog != other.nativeExitDialog) return false
        if (languagesNative != other.languagesNative) return false
        if (nativeHistory != other.nativeHistory) return false
        if (nativeHistoryBottom != other.nativeHistoryBottom) return false

        // Popular shorts, the PIN screens, the private folder and settings natives follow, each as
        // a base and _bottom pair.
        if (nativePopularShorts != other.nativePopularShorts) return false
        if (nativePopularShortsBottom != other.nativePopularShortsBottom) return false
        if (nativePinRecovery != other.nativePinRecovery) return false
        if (nativePinRecoveryBottom != other.nativePinRecoveryBottom) return false
        if (nativePinSettingForm != other.nativePinSettingForm) return false
        if (nativePinSettingFormBottom != other.nativePinSettingFormBottom) return false
        if (nativePinInput != other.nativePinInput) return false
        if (nativePinInputBottom != other.nativePinInputBottom) return false
        if (nativePrivateFolder != other.nativePrivateFolder) return false
        if (nativePrivateFolderBottom != other.nativePrivateFolderBottom) return false
        if (nativeSettings != other.nativeSettings) return false
        if (nativeSettingsBottom != other.nativeSettingsBottom) return false

        if (nativeHowToDownload != other.nativeHowToDownload) return false
        if (nativeHowToDownloadBottom != other.nativeHowToDownloadBottom) return false

        // The three dialog natives have no _bottom partners, so they are checked as single
        // entries.
        if (nativeDialogFileMore != other.nativeDialogFileMore) return false
        if (nativeDialogVideoDownloadMultiple != other.nativeDialogVideoDownloadMultiple) return false
        if (nativeDialogVideoDownloadSingle != other.nativeDialogVideoDownloadSingle) return false

        // Banner checks begin here. The settings banners and rewardedAd are compared before the
        // dialog and how-to banners, although they are declared after them.
        if (splashBanner != other.splashBanner) return false
        if (splashBannerBottom != other.splashBannerBottom) return false
        if (homeBanner != other.homeBanner) return false
        if (homeBannerBottom != other.homeBannerBottom) return false
        if (exitBanner != other.exitBanner) return false
        if (exitBannerBottom != other.exitBannerBottom) return false
        if (linkPasteDownloadBanner != other.linkPasteDownloadBanner) return false
        if (linkPasteDownloadBannerBottom != other.linkPasteDownloadBannerBottom) return false
        if (downloadsBanner != other.downloadsBanner) return false
        if (downloadsBannerBottom != other.downloadsBannerBottom) return false
        if (historyBanner != other.historyBanner) return false
        if (historyBannerBottom != other.historyBannerBottom) return false

        if (popularShortsBanner != other.popularShortsBanner) return false
        if (popularShortsBannerBottom != other.popularShortsBannerBottom) return false
        if (pinRecoveryBanner != other.pinRecoveryBanner) return false
        if (pinRecoveryBannerBottom != other.pinRecoveryBannerBottom) return false
        if (pinSettingFormBanner != other.pinSettingFormBanner) return false
        if (pinSettingFormBannerBottom != other.pinSettingFormBannerBottom) return false
        if (pinInputBanner != other.pinInputBanner) return false
        if (pinInputBannerBottom != other.pinInputBannerBottom) return false
        if (privateFolderBanner != other.privateFolderBanner) return false
        if (privateFolderBannerBottom != other.privateFolderBannerBottom) return false
        if (settingsBanner != other.settingsBanner) return false
        if (settingsBannerBottom != other.settingsBannerBottom) return false
        if (rewardedAd != other.rewardedAd) return false

        if (dialogFileMoreBanner != other.dialogFileMoreBanner) return false
        if (dialogVideoDownloadMultipleBanner != other.dialogVideoDownloadMultipleBanner) return false
        if (dialogVideoDownloadSingleBanner != other.dialogVideoDownloadSingleBanner) return false

        if (howToDownloadBanner != other.howToDownloadBanner) return false
        if (howToDownloadBannerBottom != other.howToDownloadBannerBottom) return false

        // Interstitial checks run in declaration order, from splash through settings.
        if (splashInterstitial != other.splashInterstitial) return false
        if (mainInterstitial != other.mainInterstitial) return false
        if (homeInterstitial != other.homeInterstitial) return false
        if (downloadsInterstitial != other.downloadsInterstitial) return false
        if (historyInterstitial != other.historyInterstitial) return false

        if (popularShortsInterstitial != other.popularShortsInterstitial) return false
        if (languageInterstitial != other.languageInterstitial) return false
        if (premiumInterstitial != other.premiumInterstitial) return false
        if (onboardingInterstitial != other.onboardingInterstitial) return false

        if (pinRecoveryInterstitial != other.pinRecoveryInterstitial) return false
        if (pinSettingFormInterstitial != other.pinSettingFormInterstitial) return false
        if (pinInputInterstitial != other.pinInputInterstitial) return false
        if (privateFolderInterstitial != other.privateFolderInterstitial) return false
        if (howToDownloadInterstitial != other.howToDownloadInterstitial) return false
        if (settingsInterstitial != other.settingsInterstitial) return false

        // Each of these four entries is compared as a full RemoteAdDetails. A change in layoutType
        // or adUnitIds on any of them therefore makes two settings objects unequal, not just a
        // change in isEnable.
        if (isSendCustomRevenue != other.isSendCustomRevenue) return false
        if (showHowToDownload != other.showHowToDownload) return false
        if (crossPromoAds != other.crossPromoAds) return false
        if (shouldShowBottomNavInterstitial != other.shouldShowBottomNavInterstitial) return false
        // TimeSettings compares its two Long values, EventCounters its single Long, and
        // NativeStyles its eight strings.
        if(timeSettings != other.timeSettings) return false

        if (eventCounters != other.eventCounters) return false
        if (nativeStyles != other.nativeStyles) return false
        // compareTo is used instead of == on the Double. With ==, two instances that both hold NaN
        // would be unequal, whereas compareTo returns 0 for NaN against NaN. compareTo also treats
        // 0.0 and -0.0 as different, which agrees with the Double hashCode used in hashCode above.
        // For 0.5 against 0.5 it returns 0 and the check passes.
        if (taichiTroasThreshold.compareTo(other.taichiTroasThreshold) != 0) return false

        // Reached only when every check above has passed.
        return true
    }

    /**
     * Folds every field in a fixed order as h = h * 31 + field.hashCode(), so reordering the terms
     * changes the result. For three fields hashing to 1, 2 and 3 the value is (1 * 31 + 2) * 31 +
     * 3 = 1026. Int arithmetic wraps silently on overflow, so large values may come out negative.
     */
    override fun hashCode(): Int = ((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((
            splashAppOpen.hashCode() * 31 + mainAppOpen.hashCode()) * 31 + preLoadOnboardEnable.hashCode()) * 31
            + onboardingSlide1Native.hashCode()) * 31 + onboardingSlide2FullNative.hashCode()) * 31
            + onboardingSlide3Native.hashCode()) * 31 + onboardingSlide4FullNative.hashCode()) * 31
            + onboardingSlide5Native.hashCode()) * 31 + nativeHome.hashCode()) * 31 + nativeHomeBottom.hashCode()) * 31
            + nativeExit.hashCode()) * 31 + nativeExitBottom.hashCode()) * 31
            + nativeLinkPasteDownload.hashCode()) * 31 + nativeLinkPasteDownloadBottom.hashCode()) * 31
            + nativeDownloads.hashCode()) * 31 + nativeDownloadsBottom.hashCode()) * 31
            + splashNative.hashCode()) * 31 + splashNativeBottom.hashCode()) * 31
            + nativeExitDialog.hashCode()) * 31 + languagesNative.hashCode()) * 31
            + nativeHistory.hashCode()) * 31 + nativeHistoryBottom.hashCode()) * 31
            + nativePopularShorts.hashCode()) * 31 + nativePopularShortsBottom.hashCode()) * 31
            + nativePinRecovery.hashCode()) * 31 + nativePinRecoveryBottom.hashCode()) * 31
            + nativePinSettingForm.hashCode()) * 31 + nativePinSettingFormBottom.hashCode()) * 31
            + nativePinInput.hashCode()) * 31 + nativePinInputBottom.hashCode()) * 31
            + nativePrivateFolder.hashCode()) * 31 + nativePrivateFolderBottom.hashCode()) * 31
            + nativeSettings.hashCode()) * 31 + nativeSettingsBottom.hashCode()) * 31
            + nativeHowToDownload.hashCode()) * 31 + nativeHowToDownloadBottom.hashCode()) * 31
            + nativeDialogFileMore.hashCode()) * 31 + nativeDialogVideoDownloadMultiple.hashCode()) * 31
            + nativeDialogVideoDownloadSingle.hashCode()) * 31 + splashBanner.hashCode()) * 31
            + splashBannerBottom.hashCode()) * 31 + homeBanner.hashCode()) * 31
            + homeBannerBottom.hashCode()) * 31 + exitBanner.hashCode()) * 31
            + exitBannerBottom.hashCode()) * 31 + linkPasteDownloadBanner.hashCode()) * 31
            + linkPasteDownloadBannerBottom.hashCode()) * 31 + downloadsBanner.hashCode()) * 31
            + downloadsBannerBottom.hashCode()) * 31 + historyBanner.hashCode()) * 31
            + historyBannerBottom.hashCode()) * 31 + popularShortsBanner.hashCode()) * 31
            + popularShortsBannerBottom.hashCode()) * 31 + pinRecoveryBanner.hashCode()) * 31
            + pinRecoveryBannerBottom.hashCode()) * 31 + pinSettingFormBanner.hashCode()) * 31
            + pinSettingFormBannerBottom.hashCode()) * 31 + pinInputBanner.hashCode()) * 31
            + pinInputBannerBottom.hashCode()) * 31 + privateFolderBanner.hashCode()) * 31
            + privateFolderBannerBottom.hashCode()) * 31 + dialogFileMoreBanner.hashCode()) * 31
            + dialogVideoDownloadMultipleBanner.hashCode()) * 31 + dialogVideoDownloadSingleBanner.hashCode()) * 31
            + howToDownloadBanner.hashCode()) * 31 + howToDownloadBannerBottom.hashCode()) * 31
            + settingsBanner.hashCode()) * 31 + settingsBannerBottom.hashCode()) * 31
            + rewardedAd.hashCode()) * 31 + splashInterstitial.hashCode()) * 31
            + mainInterstitial.hashCode()) * 31 + homeInterstitial.hashCode()) * 31
            + downloadsInterstitial.hashCode()) * 31 + historyInterstitial.hashCode()) * 31
            + popularShortsInterstitial.hashCode()) * 31 + languageInterstitial.hashCode()) * 31
            + premiumInterstitial.hashCode()) * 31 + onboardingInterstitial.hashCode()) * 31
            + pinRecoveryInterstitial.hashCode()) * 31 + pinSettingFormInterstitial.hashCode()) * 31
            + pinInputInterstitial.hashCode()) * 31 + privateFolderInterstitial.hashCode()) * 31
            + howToDownloadInterstitial.hashCode()) * 31 + settingsInterstitial.hashCode()) * 31
            + isSendCustomRevenue.hashCode()) * 31 + showHowToDownload.hashCode()) * 31
            + crossPromoAds.hashCode()) * 31 + shouldShowBottomNavInterstitial.hashCode()) * 31
            + timeSettings.hashCode()) * 31 + eventCounters.hashCode()) * 31
            + nativeStyles.hashCode()) * 31 + taichiTroasThreshold.hashCode()


    // This override replaces the default toString, so it lists properties
    // only by hand. A property added to the class will not appear here unless it is also
    // added to this string, just as equals and hashCode above need their own term for it.
    // The nested types keep their generated toString, so each nested value
    // prints in full, including every ad unit id list. Keep the order matching the declarations so
    // log output can be read against the declaration.
    override fun toString(): String {
        // The nativeDownloadDialog getter is not listed, so the multiple-download dialog entry
        // prints once, under nativeDialogVideoDownloadMultiple. A default entry prints through its
        // template as RemoteAdDetails(isEnable=false, isReloadOnResum=false, layoutType=null,
        // adUnitIds=[]).
        return "RemoteAdSettings(splashAppOpen=$splashAppOpen, mainAppOpen=$mainAppOpen, preLoadOnboardEnable=$preLoadOnboardEnable, onboardingSlide1Native=$onboardingSlide1Native, onboardingSlide2FullNative=$onboardingSlide2FullNative, onboardingSlide3Native=$onboardingSlide3Native, onboardingSlide4FullNative=$onboardingSlide4FullNative, onboardingSlide5Native=$onboardingSlide5Native, nativeHome=$nativeHome, nativeHomeBottom=$nativeHomeBottom, nativeExit=$nativeExit, nativeExitBottom=$nativeExitBottom, nativeLinkPasteDownload=$nativeLinkPasteDownload, nativeLinkPasteDownloadBottom=$nativeLinkPasteDownloadBottom, nativeDownloads=$nativeDownloads, nativeDownloadsBottom=$nativeDownloadsBottom, splashNative=$splashNative, splashNativeBottom=$splashNativeBottom, nativeExitDialog=$nativeExitDialog, languagesNative=$languagesNative, nativeHistory=$nativeHistory, nativeHistoryBottom=$nativeHistoryBottom, nativePopularShorts=$nativePopularShorts, nativePopularShortsBottom=$nativePopularShortsBottom, nativePinRecovery=$nativePinRecovery, nativePinRecoveryBottom=$nativePinRecoveryBottom, nativePinSettingForm=$nativePinSettingForm, nativePinSettingFormBottom=$nativePinSettingFormBottom, nativePinInput=$nativePinInput, nativePinInputBottom=$nativePinInputBottom, nativePrivateFolder=$nativePrivateFolder, nativePrivateFolderBottom=$nativePrivateFolderBottom, nativeSettings=$nativeSettings, nativeSettingsBottom=$nativeSettingsBottom, nativeHowToDownload=$nativeHowToDownload, nativeHowToDownloadBottom=$nativeHowToDownloadBottom, nativeDialogFileMore=$nativeDialogFileMore, nativeDialogVideoDownloadMultiple=$nativeDialogVideoDownloadMultiple, nativeDialogVideoDownloadSingle=$nativeDialogVideoDownloadSingle, splashBanner=$splashBanner, splashBannerBottom=$splashBannerBottom, homeBanner=$homeBanner, homeBannerBottom=$homeBannerBottom, exitBanner=$exitBanner, exitBannerBottom=$exitBannerBottom, linkPasteDownloadBanner=$linkPasteDownloadBanner, linkPasteDownloadBannerBottom=$linkPasteDownloadBannerBottom, downloadsBanner=$downloadsBanner, downloadsBannerBottom=$downloadsBannerBottom, historyBanner=$historyBanner, historyBannerBottom=$historyBannerBottom, popularShortsBanner=$popularShortsBanner, popularShortsBannerBottom=$popularShortsBannerBottom, pinRecoveryBanner=$pinRecoveryBanner, pinRecoveryBannerBottom=$pinRecoveryBannerBottom, pinSettingFormBanner=$pinSettingFormBanner, pinSettingFormBannerBottom=$pinSettingFormBannerBottom, pinInputBanner=$pinInputBanner, pinInputBannerBottom=$pinInputBannerBottom, privateFolderBanner=$privateFolderBanner, privateFolderBannerBottom=$privateFolderBannerBottom, dialogFileMoreBanner=$dialogFileMoreBanner, dialogVideoDownloadMultipleBanner=$dialogVideoDownloadMultipleBanner, dialogVideoDownloadSingleBanner=$dialogVideoDownloadSingleBanner, howToDownloadBanner=$howToDownloadBanner, howToDownloadBannerBottom=$howToDownloadBannerBottom, settingsBanner=$settingsBanner, settingsBannerBottom=$settingsBannerBottom, rewardedAd=$rewardedAd, splashInterstitial=$splashInterstitial, mainInterstitial=$mainInterstitial, homeInterstitial=$homeInterstitial, downloadsInterstitial=$downloadsInterstitial, historyInterstitial=$historyInterstitial, popularShortsInterstitial=$popularShortsInterstitial, languageInterstitial=$languageInterstitial, premiumInterstitial=$premiumInterstitial, onboardingInterstitial=$onboardingInterstitial, pinRecoveryInterstitial=$pinRecoveryInterstitial, pinSettingFormInterstitial=$pinSettingFormInterstitial, pinInputInterstitial=$pinInputInterstitial, privateFolderInterstitial=$privateFolderInterstitial, howToDownloadInterstitial=$howToDownloadInterstitial, settingsInterstitial=$settingsInterstitial, isSendCustomRevenue=$isSendCustomRevenue, showHowToDownload=$showHowToDownload, crossPromoAds=$crossPromoAds, shouldShowBottomNavInterstitial=$shouldShowBottomNavInterstitial, timeSettings=$timeSettings, eventCounters=$eventCounters, nativeStyles=$nativeStyles, taichiTroasThreshold=$taichiTroasThreshold)"
    }

    /**
     * Holds one ad placement's settings. Its properties use b_2, which the imports alias to
     * ConfigKey, so these keys are marked by the same annotation as the outer ones. The generated
     * equals, hashCode, toString and copy cover all four properties, and adUnitIds is compared by
     * list contents. layoutType is a nullable Long that defaults to null, so "no value" stays
     * distinct from every number, including 0. Because adUnitIds defaults to an empty list,
     * callers can iterate it without a null check.
     */
    @Keep
    data class RemoteAdDetails(
        @b_2("is_enable") var isEnable: Boolean = false,
        @b_2("is_reload_on_resum") var isReloadOnResum: Boolean = false,
        @b_2("layout_type") var layoutType: Long? = null,
        @b_2("ad_unit_ids") var adUnitIds: List<String> = emptyList(),


    )


    /**
     * Has eight string properties, all empty by default and declared val, so a built instance's
     * values cannot be reassigned; a different style needs a new instance or copy. Like
     * RemoteAdDetails it uses the b_2 alias. Its generated equals compares all eight strings,
     * which the outer equals relies on for nativeStyles.
     */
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
