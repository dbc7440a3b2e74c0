/*
 * Holds ad settings as nested read-only objects: one RemoteAdSettings carries a RemoteAdDetails
 * for each full-screen, banner and native ad slot, plus timing, counter and style groups and a
 * single Double. Slot properties are grouped by prefix: fs_ for keys starting full_screen, bt_ for
 * banner and nt_ for native_ad. Each slot is tied to a string key by a b_2 annotation. Every
 * property is a val with a default, so an instance built with no arguments is complete. Changing
 * any value means building a new instance.
 */
package com.alrilio.allvideodownloaderxenstudio.remote_config

import androidx.annotation.Keep
import w5.b_2

@Keep
class RemoteAdSettings(
    @b_2("full_screen_homebanner") val fs_ad_home: RemoteAdDetails = RemoteAdDetails(),
    @b_2("full_screen_tabbanner") val fs_ad_tabs: RemoteAdDetails = RemoteAdDetails(),
    @b_2("full_screen_ads_onboarding_ad" )
    val fs_ad_onboarding: RemoteAdDetails = RemoteAdDetails(),
    @b_2("full_screen_startapp_ad") val fs_ad_start: RemoteAdDetails = RemoteAdDetails(),
    @b_2("full_screen_exitdialogad") val fs_ad_exit: RemoteAdDetails = RemoteAdDetails(),
    @b_2("full_screen_intro_1ad") val fs_ad_intro1: RemoteAdDetails = RemoteAdDetails(),
    @b_2("full_screen_intro_2ad") val fs_ad_intro2: RemoteAdDetails = RemoteAdDetails(),
    @b_2("full_screen_downloaddialogad")
    val fs_ad_download: RemoteAdDetails = RemoteAdDetails(),
    @b_2("full_screen_downloadresultad")
    val fs_ad_result: RemoteAdDetails = RemoteAdDetails(),
    @b_2("full_screen_open_adfo_onboarding_ad")
    val fs_ad_open_onboarding: RemoteAdDetails = RemoteAdDetails(),
    @b_2("full_screen_open_twitter_onboarding_ad")
    val fs_ad_twitter_onboarding: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_open_instragram_onboarding_ad")
    val fs_ad_instagram_onboarding: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_open_facebook_onboarding_ad")
    val fs_ad_facebook_onboarding: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_open_likee_onboarding_ad")
    val fs_ad_likee_onboarding: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_open_tumblr_onboarding_ad")
    val fs_ad_tumblr_onboarding: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_open_yoyow_onboarding_ad")
    val fs_ad_yoyow_onboarding: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_open_facebooklite_onboarding_ad")
    val fs_ad_facebooklite_onboarding: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_open_vimeo_onboarding_ad")
    val fs_ad_vimeo_onboarding: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_open_video_download_xen_onboarding_ad")
    val fs_ad_video_downloader_onboarding: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_youtube_tab_open_ad")
    val fs_ad_youtube_open: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_youtube_tab_next_ad")
    val fs_ad_youtube_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_facebook_tab_open_ad")
    val fs_ad_facebook_open: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_facebook_tab_next_ad")
    val fs_ad_facebook_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_instragram_tab_open_ad")
    val fs_ad_instragram_open: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_instragram_tab_next_ad")
    val fs_ad_instragram_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_twitter_tab_open_ad")
    val fs_ad_twitter_open: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_twitter_tab_next_ad")
    val fs_ad_twitter_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_vimeo_tab_open_ad")
    val fs_ad_vimeo_open: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_vimeo_tab_next_ad")
    val fs_ad_vimeo_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_likee_tab_open_ad")
    val fs_ad_likee_open: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_likee_tab_next_ad")
    val fs_ad_likee_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_tumblr_tab_open_ad")
    val fs_ad_tumblr_open: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_tumblr_tab_next_ad")
    val fs_ad_tumblr_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_yoyow_tab_open_ad")
    val fs_ad_yoyow_open: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_yoyow_tab_next_ad")
    val fs_ad_yoyow_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_facebooklite_tab_open_ad")
    val fs_ad_facebooklite_open: RemoteAdDetails = RemoteAdDetails(),

    @b_2("full_screen_facebooklite_tab_next_ad")
    val fs_ad_facebooklite_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("banner_main")
    val bt_ad_main: RemoteAdDetails = RemoteAdDetails(),

    @b_2("banner_tabs")
    val bt_ad_tabs: RemoteAdDetails = RemoteAdDetails(),

    @b_2("banner_history")
    val bt_ad_history: RemoteAdDetails = RemoteAdDetails(),

    @b_2("banner_setting")
    val bt_ad_setting: RemoteAdDetails = RemoteAdDetails(),


    @b_2("native_ad_youtube_tab_native_ad")
    val nt_ad_youtube_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_facebook_tab_next_ad")
    val nt_ad_facebook_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_instragram_tab_next_ad")
    val nt_ad_instragram_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_twitter_tab_next_ad")
    val nt_ad_twitter_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_vimeo_tab_next_ad")
    val nt_ad_vimeo_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_likee_tab_next_ad")
    val nt_ad_likee_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_tumblr_tab_next_ad")
    val nt_ad_tumblr_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_yoyow_tab_next_ad")
    val nt_ad_yoyow_next: RemoteAdDetails = RemoteAdDetails(),


    @b_2("native_ad_facebooklite_tab_next_ad")
    val nt_ad_facebooklite_next: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_main")
    val nt_ad_main: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_tabs")
    val nt_ad_tabs: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_history")
    val nt_ad_history: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_setting")
    val nt_ad_setting: RemoteAdDetails = RemoteAdDetails(),

    @b_2("native_ad_exit")
    val nt_ad_exit: RemoteAdDetails = RemoteAdDetails(),

    val timeSettings: TimeSettings = TimeSettings(),

    val eventCounters: EventCounters = EventCounters(),

    val nativeStyles: NativeStyles = NativeStyles(),

    @b_2("percentage")
    val ratio: Double = 0.1,
) {

    // As a data class it gets equals, hashCode, toString and copy from its one property, and a
    // default instance has mainInterstitial 0. It is nested rather than inner, so it holds no
    // reference to a RemoteAdSettings and can be built on its own.
    data class EventCounters(
        @b_2("main_interstitial") val mainInterstitial: Long = 0,
    )

    // Its two Long defaults, 20000 and 9000, apply whenever a caller omits them, including in the
    // default timeSettings of RemoteAdSettings. For example, TimeSettings().copy(splashTimer =
    // 5000) keeps onboardingInterval at 9000. Like EventCounters it is nested, not inner, so it
    // holds no reference to the outer class.
    data class TimeSettings(
        @b_2("splash_timer") val splashTimer: Long = 20000,
        @b_2("onboarding_interval") val onboardingInterval: Long = 9000,
    )
}
