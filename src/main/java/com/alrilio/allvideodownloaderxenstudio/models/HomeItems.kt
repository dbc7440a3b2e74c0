/*
 * Holds a home entry's name, web link and integer icon, all nullable.
 */
package com.alrilio.allvideodownloaderxenstudio.models

data class HomeItems(
    var itemName: String? = null,
    var webViewLink: String? = null,
    var itemIcon: Int? = null
)
