package com.alrilio.allvideodownloaderxenstudio.activities

/**
 * The values MainActivity hands to the screens it opens (their "url" argument) and the request
 * code of the in-app update flow.
 */
object Constants {
    const val API_INFO_LOAD_ADS = "load_ads"
    const val API_INFO_SPLASH_ADS = "splash_ads"
    const val API_INFO_PERMISSION = "permission"
    const val REQ_CODE_VERSION_UPDATE = 530
}
