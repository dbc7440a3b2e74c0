/*
 * Tab record; history defaults empty and only isActive can change.
 */
package com.alrilio.allvideodownloaderxenstudio.models

data class CreatedTabs(
 val title: String,
 val url: String,
 val timestamp: Long,
 val history :List<String> = listOf(),
 var isActive: Boolean
)
