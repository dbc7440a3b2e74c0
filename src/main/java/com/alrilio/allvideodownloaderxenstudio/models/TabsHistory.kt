/*
 * Room row linking a tab id to a host URL and timestamp; id 0 lets Room generate one.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
 data class TabsHistory (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var tabId: Int,
    val hostUrl: String,
    val timeStamp: Long
)
