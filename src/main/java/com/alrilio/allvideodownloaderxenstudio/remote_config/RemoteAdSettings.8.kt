/*
 * Holds one remote-configured ad placement record per screen and ad format, along with native
 * styling, time settings, event counters and one numeric threshold. Each annotated property is
 * paired with a config key string and can only be assigned from inside the class, while plain
 * getters and public setters expose further placement fields. hashCode folds every placement
 * field, the styles, time settings, event counters and the threshold into one Int. Because of
 * this, every lateinit field it reads must be assigned before hashCode is called.
 */
package com.alrilio.allvideodownloaderxenstudio.remote_config

import androidx.annotation.Keep
import serialization.ConfigKey

/**
 * Keeps the class and its members from being removed or renamed by the code shrinker, so property
 * names and their ConfigKey annotations survive into release builds unchanged.
 */
@Keep
class RemoteAdSettings {

    /**
     * Reading any lateinit property here before it has been assigned throws
     * UninitializedPropertyAccessException. The private setter lets outside code read the value
     * but never replace it.
     */
    @ConfigKey("splash_app_open") lateinit var splashAppOpen: RemoteAdDetails private set

    @ConfigKey("pre_load_onboard_enable") lateinit var preLoadOnboardEnable: RemoteAdDetails private set

    /**
     * Slides 2 and 4 map to full_native keys and slides 1, 3 and 5 to plain native keys, so each
     * slide has its own key and property.
     */
    @ConfigKey("onboarding_slide_1_native") lateinit var onboardingSlide1Native: RemoteAdDetails private set
    @ConfigKey("onboarding_slide_2_full_native") lateinit var onboardingSlide2FullNative: RemoteAdDetails private set
    @ConfigKey("onboarding_slide_3_native") lateinit var onboardingSlide3Native: RemoteAdDetails private set
    @ConfigKey("onboarding_slide_4_full_native") lateinit var onboardingSlide4FullNative: RemoteAdDetails private set
    @ConfigKey("onboarding_slide_5_native") lateinit var onboardingSlide5Native: RemoteAdDetails private set

    /**
     * Native placements come in pairs, and the second key of each pair adds a _bottom suffix. The
     * two positions are separate properties, so configuring one leaves the other untouched.
     */
    @ConfigKey("native_popular_shorts") lateinit var nativePopularShorts: RemoteAdDetails private set
    @ConfigKey("native_popular_shorts_bottom") lateinit var nativePopularShortsBottom: RemoteAdDetails private set
    @ConfigKey("native_pin_setting_form") lateinit var nativePinSettingForm: RemoteAdDetails private set
    @ConfigKey("native_pin_setting_form_bottom") lateinit var nativePinSettingFormBottom: RemoteAdDetails private set
    @ConfigKey("native_private_folder") lateinit var nativePrivateFolder: RemoteAdDetails private set
    @ConfigKey("native_private_folder_bottom") lateinit var nativePrivateFolderBottom: RemoteAdDetails private set
    @ConfigKey("native_settings") lateinit var nativeSettings: RemoteAdDetails private set
    @ConfigKey("native_settings_bottom") lateinit var nativeSettingsBottom: RemoteAdDetails private set

    /**
     * Banner placements follow the same pairing, with each _bottom key backing its own property.
     */
    @ConfigKey("popular_shorts_banner") lateinit var popularShortsBanner: RemoteAdDetails private set
    @ConfigKey("popular_shorts_banner_bottom") lateinit var popularShortsBannerBottom: RemoteAdDetails private set
    @ConfigKey("pin_recovery_banner") lateinit var pinRecoveryBanner: RemoteAdDetails private set
    @ConfigKey("pin_recovery_banner_bottom") lateinit var pinRecoveryBannerBottom: RemoteAdDetails private set
    @ConfigKey("pin_setting_form_banner") lateinit var pinSettingFormBanner: RemoteAdDetails private set
    @ConfigKey("pin_setting_form_banner_bottom") lateinit var pinSettingFormBannerBottom: RemoteAdDetails private set
    @ConfigKey("pin_input_banner") lateinit var pinInputBanner: RemoteAdDetails private set
    @ConfigKey("pin_input_banner_bottom") lateinit var pinInputBannerBottom: RemoteAdDetails private set
    @ConfigKey("private_folder_banner") lateinit var privateFolderBanner: RemoteAdDetails private set
    @ConfigKey("private_folder_banner_bottom") lateinit var privateFolderBannerBottom: RemoteAdDetails private set
    @ConfigKey("settings_banner") lateinit var settingsBanner: RemoteAdDetails private set
    @ConfigKey("settings_banner_bottom") lateinit var settingsBannerBottom: RemoteAdDetails private set

    /**
     * The single rewarded placement has no _bottom variant.
     */
    @ConfigKey("rewarded_ad") lateinit var rewardedAd: RemoteAdDetails private set

    /**
     * Interstitial placements have exactly one key each and no _bottom variant.
     */
    @ConfigKey("popular_shorts_interstitial") lateinit var popularShortsInterstitial: RemoteAdDetails private set
    @ConfigKey("premium_interstitial") lateinit var premiumInterstitial: RemoteAdDetails private set
    @ConfigKey("onboarding_interstitial") lateinit var onboardingInterstitial: RemoteAdDetails private set
    @ConfigKey("pin_recovery_interstitial") lateinit var pinRecoveryInterstitial: RemoteAdDetails private set
    @ConfigKey("pin_setting_form_interstitial") lateinit var pinSettingFormInterstitial: RemoteAdDetails private set
    @ConfigKey("pin_input_interstitial") lateinit var pinInputInterstitial: RemoteAdDetails private set
    @ConfigKey("private_folder_interstitial") lateinit var privateFolderInterstitial: RemoteAdDetails private set
    @ConfigKey("settings_interstitial") lateinit var settingsInterstitial: RemoteAdDetails private set

    @ConfigKey("show_how_to_download") lateinit var showHowToDownload: RemoteAdDetails private set
    @ConfigKey("should_show_bottom_nav_interstitial") lateinit var shouldShowBottomNavInterstitial: RemoteAdDetails private set

    /**
     * This is the only annotated property typed NativeStyles instead of RemoteAdDetails.
     */
    @ConfigKey("native_styles") lateinit var nativeStyles: NativeStyles private set

    /**
     * Unlike the lateinit properties, this one starts at 0.0. Reading or hashing it never throws,
     * even before a config value is assigned.
     */
    @ConfigKey("taichi_troas_threshold") var taichiTroasThreshold: Double = 0.0 private set

    /**
     * Each getter returns its field itself, with no fallback value and no null check.
     */
    fun getSplashNative(): RemoteAdDetails = splashNative
    fun getSplashNativeBottom(): RemoteAdDetails = splashNativeBottom
    fun getSplashBanner(): RemoteAdDetails = splashBanner
    fun getSplashBannerBottom(): RemoteAdDetails = splashBannerBottom
    fun getSplashInterstitial(): RemoteAdDetails = splashInterstitial
    /**
     * Returns a TimeSettings object rather than a RemoteAdDetails, and that object also feeds
     * hashCode.
     */
    fun getTimeSettings(): TimeSettings = timeSettings
    /**
     * Despite the is prefix, this returns a RemoteAdDetails object, not a Boolean.
     */
    fun isSendCustomRevenue(): RemoteAdDetails = isSendCustomRevenue

    /**
     * Starts from splashAppOpen's hash, then for each following field multiplies the running total
     * by 31 and adds that field's hash. For two fields with hashes 2 and 5 this gives 2*31+5 = 67,
     * while swapping their order gives 5*31+2 = 157, so the field order here fixes the result. Int
     * overflow wraps silently, which is expected. The threshold uses Double.hashCode. Every
     * lateinit field is read, so an unassigned one makes the whole call throw.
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

    /**
     * These setters are public, unlike the private setters on the annotated properties, so callers
     * outside the class can replace these fields. Any replacement changes what hashCode returns
     * for this instance.
     */
    fun setCrossPromoAds(crossPromoAds: RemoteAdDetails) {
        this.crossPromoAds = crossPromoAds
    }

    /**
     * Assigning a field here also makes it readable, so hashCode stops throwing once every other
     * field it reads is assigned too.
     */
    fun setDialogFileMoreBanner(dialogFileMoreBanner: RemoteAdDetails) {
        this.dialogFileMoreBanner = dialogFileMoreBanner
    }

    fun setDialogVideoDownloadMultipleBanner(dialogVideoDownloadMultipleBanner: RemoteAdDetails) {
        this.dialogVideoDownloadMultipleBanner = dialogVideoDownloadMultipleBanner
    }

    fun setDialogVideoDownloadSingleBanner(dialogVideoDownloadSingleBanner: RemoteAdDetails) {
        this.dialogVideoDownloadSingleBanner = dialogVideoDownloadSingleBanner
    }

    /**
     * Downloads banners are set in pairs by two setters, matching the _bottom pairing used for the
     * annotated properties.
     */
    fun setDownloadsBanner(downloadsBanner: RemoteAdDetails) {
        this.downloadsBanner = downloadsBanner
    }

    fun setDownloadsBannerBottom(downloadsBannerBottom: RemoteAdDetails) {
        this.downloadsBannerBottom = downloadsBannerBottom
    }

    fun setDownloadsInterstitial(downloadsInterstitial: RemoteAdDetails) {
        this.downloadsInterstitial = downloadsInterstitial
    }

    /**
     * The event counters are set through the same path as the ad fields and feed hashCode between
     * time settings and native styles.
     */
    fun setEventCounters(eventCounters: EventCounters) {
        this.eventCounters = eventCounters
    }

    /**
     * Exit banners, like the other banner pairs, need both setters called before hashCode can
     * succeed.
     */
    fun setExitBanner(exitBanner: RemoteAdDetails) {
        this.exitBanner = exitBanner
    }

    fun setExitBannerBottom(exitBannerBottom: RemoteAdDetails) {
        this.exitBannerBottom = exitBannerBottom
    }

    fun setHistoryBanner(historyBanner: RemoteAdDetails) {
        this.historyBanner = historyBanner
    }

    fun setHistoryBannerBottom(historyBannerBottom: RemoteAdDetails) {
        this.historyBannerBottom = historyBannerBottom
    }

    fun setHistoryInterstitial(historyInterstitial: RemoteAdDetails) {
        this.historyInterstitial = historyInterstitial
    }

    fun setHomeBanner(homeBanner: RemoteAdDetails) {
        this.homeBanner = homeBanner
    }

    fun setHomeBannerBottom(homeBannerBottom: RemoteAdDetails) {
        this.homeBannerBottom = homeBannerBottom
    }

    /**
     * The home interstitial has a single setter and no bottom variant, matching the
     * one-field-per-screen pattern of the other interstitials.
     */
    fun setHomeInterstitial(homeInterstitial: RemoteAdDetails) {
        this.homeInterstitial = homeInterstitial
    }
}
