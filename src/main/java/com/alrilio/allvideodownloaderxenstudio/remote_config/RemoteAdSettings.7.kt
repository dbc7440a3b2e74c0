/*
 * Holds one set of remote ad settings, one property per placement, each tied to a config key
 * through @ConfigKey and typed RemoteAdDetails. Every shown property starts as its own new
 * RemoteAdDetails, so a key that is never assigned still yields a usable object instead of null.
 * The properties are var so they can be assigned after construction. equals turns the object into
 * a value type: two instances match when each compared field matches, in the order listed.
 */
package com.alrilio.allvideodownloaderxenstudio.remote_config

import androidx.annotation.Keep
import serialization.ConfigKey

@Keep
class RemoteAdSettings {
    @ConfigKey("splash_app_open") var splashAppOpen: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("main_app_open") var mainAppOpen: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("pre_load_onboard_enable") var preLoadOnboardEnable: RemoteAdDetails = RemoteAdDetails()
    /**
     * The five onboarding slide keys alternate: slides 1, 3 and 5 use plain native keys and slides
     * 2 and 4 use full native keys. Keep each key string in step with its slide number.
     */
    @ConfigKey("onboarding_slide_1_native") var onboardingSlide1Native: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("onboarding_slide_2_full_native") var onboardingSlide2FullNative: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("onboarding_slide_3_native") var onboardingSlide3Native: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("onboarding_slide_4_full_native") var onboardingSlide4FullNative: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("onboarding_slide_5_native") var onboardingSlide5Native: RemoteAdDetails = RemoteAdDetails()
    /**
     * From here most screens come as a pair, a base key and the same key with a _bottom suffix.
     * For example, native_home and native_home_bottom are separate properties and can hold
     * different details.
     */
    @ConfigKey("native_home") var nativeHome: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_home_bottom") var nativeHomeBottom: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_exit") var nativeExit: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_exit_bottom") var nativeExitBottom: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_link_paste_download") var nativeLinkPasteDownload: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_link_paste_download_bottom") var nativeLinkPasteDownloadBottom: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_downloads") var nativeDownloads: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_downloads_bottom") var nativeDownloadsBottom: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("splash_native") var splashNative: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("splash_native_bottom") var splashNativeBottom: RemoteAdDetails = RemoteAdDetails()
    /**
     * native_exit_dialog has no _bottom partner, unlike native_exit just above it, and neither
     * does languages_native.
     */
    @ConfigKey("native_exit_dialog") var nativeExitDialog: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("languages_native") var languagesNative: RemoteAdDetails = RemoteAdDetails()

    /**
     * History and the screens below follow the same base and _bottom pairing as the home and exit
     * keys.
     */
    @ConfigKey("native_history") var nativeHistory: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_history_bottom") var nativeHistoryBottom: RemoteAdDetails = RemoteAdDetails()

    @ConfigKey("native_popular_shorts") var nativePopularShorts: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_popular_shorts_bottom") var nativePopularShortsBottom: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_pin_recovery") var nativePinRecovery: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_pin_recovery_bottom") var nativePinRecoveryBottom: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_pin_setting_form") var nativePinSettingForm: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_pin_setting_form_bottom") var nativePinSettingFormBottom: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_pin_input") var nativePinInput: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_pin_input_bottom") var nativePinInputBottom: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_private_folder") var nativePrivateFolder: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_private_folder_bottom") var nativePrivateFolderBottom: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_settings") var nativeSettings: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_settings_bottom") var nativeSettingsBottom: RemoteAdDetails = RemoteAdDetails()

    /**
     * The how-to-download placement is paired the same way as the other screens.
     */
    @ConfigKey("native_how_to_download") var nativeHowToDownload: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_how_to_download_bottom") var nativeHowToDownloadBottom: RemoteAdDetails = RemoteAdDetails()

    /**
     * The three dialog placements have single keys with no _bottom variants.
     */
    @ConfigKey("native_dialog_file_more") var nativeDialogFileMore: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_dialog_video_download_multiple") var nativeDialogVideoDownloadMultiple: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("native_dialog_video_download_single") var nativeDialogVideoDownloadSingle: RemoteAdDetails = RemoteAdDetails()


    /**
     * The two banner keys declared here are splash_banner and home_banner, each with one default
     * RemoteAdDetails.
     */
    @ConfigKey("splash_banner") var splashBanner: RemoteAdDetails = RemoteAdDetails()
    @ConfigKey("home_banner") var homeBanner: RemoteAdDetails = RemoteAdDetails()

    /**
     * Returns at the first field that differs, so the order of checks affects only how soon a
     * mismatch is found, never the result. It compares only the fields named below, so a property
     * added to the class changes equality only once it is also checked here.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an instance always equals itself, so the field checks are skipped.
        if (this === other) return true

        // Null and objects of any other type fail here. Passing this check smart-casts other,
        // which lets the lines below read its properties directly.
        if (other !is RemoteAdSettings) return false

        // != on these objects calls the equals of RemoteAdDetails. If that type compared by
        // reference, two freshly built RemoteAdSettings would differ, because each holds its own
        // default instances.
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

        // The popular shorts and PIN screens and the private folder and settings screens are
        // compared as base and _bottom pairs, in the same order as the declarations.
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

        if (nativeDialogFileMore != other.nativeDialogFileMore) return false
        if (nativeDialogVideoDownloadMultiple != other.nativeDialogVideoDownloadMultiple) return false
        if (nativeDialogVideoDownloadSingle != other.nativeDialogVideoDownloadSingle) return false

        // The banner block checks base and Bottom variants screen by screen, in the same pairing
        // scheme as the native keys.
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
        // rewardedAd is checked among the banner fields but is a single entry with no Bottom
        // partner.
        if (rewardedAd != other.rewardedAd) return false

        // The dialog banners, like the dialog natives, are checked as single fields.
        if (dialogFileMoreBanner != other.dialogFileMoreBanner) return false
        if (dialogVideoDownloadMultipleBanner != other.dialogVideoDownloadMultipleBanner) return false
        if (dialogVideoDownloadSingleBanner != other.dialogVideoDownloadSingleBanner) return false

        if (howToDownloadBanner != other.howToDownloadBanner) return false
        if (howToDownloadBannerBottom != other.howToDownloadBannerBottom) return false

        // The interstitial settings come next, one per screen or flow, with no Bottom variants.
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

        // The remaining checks cover flags and nested groups, which are compared by their own
        // equality and not field by field here.
        if (isSendCustomRevenue != other.isSendCustomRevenue) return false
        if (showHowToDownload != other.showHowToDownload) return false
        if (crossPromoAds != other.crossPromoAds) return false
        if (shouldShowBottomNavInterstitial != other.shouldShowBottomNavInterstitial) return false
        if(timeSettings != other.timeSettings) return false

        if (eventCounters != other.eventCounters) return false
        if (nativeStyles != other.nativeStyles) return false
        // This value is matched with compareTo returning zero rather than with !=, so two values
        // count as equal whenever their natural ordering says so.
        if (taichiTroasThreshold.compareTo(other.taichiTroasThreshold) != 0) return false

        // Reached only when none of the checks above found a difference.
        return true
    }
}
