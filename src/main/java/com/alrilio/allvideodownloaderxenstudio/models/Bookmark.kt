/*
 * Room entity for a saved site, keyed uniquely by host URL.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Bookmark(

 @PrimaryKey
 val hostUrl:String,
 val tabHostName:String,
 val timeStamp:Long
)
