/*
 * Maps remote configuration keys onto one object per ad placement. Each constructor property
 * carries the key string it is read under. Every property except the last holds a RemoteAdDetails,
 * and the final nativeStyles holds a NativeStyles. The class has no logic of its own and only
 * pairs each key with a typed slot, so adding a placement means adding a property here together
 * with its key annotation.
 */
package com.alrilio.allvideodownloaderxenstudio.remote_config

import androidx.annotation.Keep
import serialization.ConfigKey

@Keep
data class RemoteAdSettings(
    @field:ConfigKey("main_app_open")
    var mainAppOpen: RemoteAdDetails,

    @field:ConfigKey("onboarding_slide_1_native")
    var onboardingSlide1Native: RemoteAdDetails,

    @field:ConfigKey("native_home")
    var nativeHome: RemoteAdDetails,
    @field:ConfigKey("native_home_bottom")
    var nativeHomeBottom: RemoteAdDetails,

    @field:ConfigKey("native_exit")
    var nativeExit: RemoteAdDetails,
    @field:ConfigKey("native_exit_bottom")
    var nativeExitBottom: RemoteAdDetails,

    @field:ConfigKey("native_link_paste_download")
    var nativeLinkPasteDownload: RemoteAdDetails,
    @field:ConfigKey("native_link_paste_download_bottom")
    var nativeLinkPasteDownloadBottom: RemoteAdDetails,

    @field:ConfigKey("native_downloads")
    var nativeDownloads: RemoteAdDetails,
    @field:ConfigKey("native_downloads_bottom")
    var nativeDownloadsBottom: RemoteAdDetails,

    @field:ConfigKey("native_exit_dialog")
    var nativeExitDialog: RemoteAdDetails,

    @field:ConfigKey("languages_native")
    var languagesNative: RemoteAdDetails,

    @field:ConfigKey("native_history")
    var nativeHistory: RemoteAdDetails,
    @field:ConfigKey("native_history_bottom")
    var nativeHistoryBottom: RemoteAdDetails,

    @field:ConfigKey("native_popular_shorts")
    var nativePopularShorts: RemoteAdDetails,
    @field:ConfigKey("native_popular_shorts_bottom")
    var nativePopularShortsBottom: RemoteAdDetails,

    @field:ConfigKey("native_pin_recovery")
    var nativePinRecovery: RemoteAdDetails,
    @field:ConfigKey("native_pin_recovery_bottom")
    var nativePinRecoveryBottom: RemoteAdDetails,

    @field:ConfigKey("native_pin_setting_form")
    var nativePinSettingForm: RemoteAdDetails,
    @field:ConfigKey("native_pin_setting_form_bottom")
    var nativePinSettingFormBottom: RemoteAdDetails,

    @field:ConfigKey("native_pin_input")
    var nativePinInput: RemoteAdDetails,
    @field:ConfigKey("native_pin_input_bottom")
    var nativePinInputBottom: RemoteAdDetails,

    @field:ConfigKey("native_private_folder")
    var nativePrivateFolder: RemoteAdDetails,
    @field:ConfigKey("native_private_folder_bottom")
    var nativePrivateFolderBottom: RemoteAdDetails,

    @field:ConfigKey("native_settings")
    var nativeSettings: RemoteAdDetails,
    @field:ConfigKey("native_settings_bottom")
    var nativeSettingsBottom: RemoteAdDetails,

    @field:ConfigKey("native_how_to_download")
    var nativeHowToDownload: RemoteAdDetails,
    @field:ConfigKey("native_how_to_download_bottom")
    var nativeHowToDownloadBottom: RemoteAdDetails,

    @field:ConfigKey("native_dialog_file_more")
    var nativeDialogFileMore: RemoteAdDetails,
    @field:ConfigKey("native_dialog_video_download_multiple")
    var nativeDialogVideoDownloadMultiple: RemoteAdDetails,
    @field:ConfigKey("native_dialog_video_download_single")
    var nativeDialogVideoDownloadSingle: RemoteAdDetails,

    @field:ConfigKey("link_paste_download_banner")
    var linkPasteDownloadBanner: RemoteAdDetails,
    @field:ConfigKey("link_paste_download_banner_bottom")
    var linkPasteDownloadBannerBottom: RemoteAdDetails,

    @field:ConfigKey("how_to_download_banner")
    var howToDownloadBanner: RemoteAdDetails,
    @field:ConfigKey("how_to_download_banner_bottom")
    var howToDownloadBannerBottom: RemoteAdDetails,

    @field:ConfigKey("settings_banner")
    var settingsBanner: RemoteAdDetails,

    @field:ConfigKey("main_interstitial")
    var mainInterstitial: RemoteAdDetails,
    @field:ConfigKey("language_interstitial")
    var languageInterstitial: RemoteAdDetails,
    @field:ConfigKey("onboarding_interstitial")
    var onboardingInterstitial: RemoteAdDetails,
    @field:ConfigKey("how_to_download_interstitial")
    var howToDownloadInterstitial: RemoteAdDetails,
    @field:ConfigKey("native_styles")
    var nativeStyles: NativeStyles
)
