/*
 * Immutable url and title pair stamped with a Long timestamp.
 */
package com.alrilio.allvideodownloaderxenstudio.models

data class Tabs(
    val url: String,
    val title: String,
    val timestamp: Long
)
