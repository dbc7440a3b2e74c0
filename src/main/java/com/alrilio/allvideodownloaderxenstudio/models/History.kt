/*
 * Records a visited host as a Room row; an id of 0 lets Room assign the key on insert, and
 * timesVisited may be null.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class History(@PrimaryKey(autoGenerate = true)
                   var id:Int = 0,
                   val tabHostName:String,
                   val hostUrl:String,
                   val timeStamp:Long,
                   val timesVisited:Int?)
