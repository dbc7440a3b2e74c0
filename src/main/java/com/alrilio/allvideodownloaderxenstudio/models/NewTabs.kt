package com.alrilio.allvideodownloaderxenstudio.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity. tabId 0 marks the key as unset, so Room assigns a fresh id on insert.
 */
@Entity
data class NewTabs(
    @PrimaryKey(autoGenerate = true)
    var tabId: Int = 0,              // Unique Tab ID
    val tabHostName: String,         // Tab Host Name

    val hostUrl: String,             // Host URL
    val timeStamp: Long,             // Timestamp
    val selectedTab: Boolean         // Indicates if this tab is selected
)
