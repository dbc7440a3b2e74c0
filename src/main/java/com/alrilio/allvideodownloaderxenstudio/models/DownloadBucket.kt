/*
 * Room entity for one video download, with optional size, timing, source-page and batch details.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DownloadBucket(

 @PrimaryKey(autoGenerate = true)
 var id:Int,
 var videoPath:String,
 var videoName:String,
 var videoType:String,
 var haveToDownload:Boolean,
 var videoDomainName:String,
 var videoBandwidth:Int? = null,
 var videoSize:Long? = null,
 var urlCount:Int? = null,
 var isCompleted:Boolean = false,
 var startTime:Long? = null,
 var browserUrl:String? = null,
 var batch:Boolean = false,
 var batchId:Int
) {
 /**
  * With id 0, Room's autoGenerate assigns the key on insert; the other fields get empty, null or
  * false defaults.
  */
 constructor() : this(0, "", "", "", false, "", null, null, null, false, null, null, false, 0)
}
