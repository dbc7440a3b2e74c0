/*
 * Describes one found video as a Room entity that is also Serializable; only videoType must be
 * given, and every other field defaults to null or false.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.room.Entity

/**
 * The chunked getter gets the JVM name chunkedValue because the Chunked property already generates
 * getChunked.
 */
@Entity
data class GeneralVideoInfo(
     var videoSize:Int?=null,
     var videoName:String?=null,
     var thumb:String?=null,
     var videoLink:String?=null,
     var videoResolution:String?=null,
     var selectedVideo:Boolean=false,
     var videoBandwidth:Int?=null,
     var urlCount:Int?=null,
     var videoType:String,
     var browserUrl:String?=null,
     var domainName:String?=null,
    var Chunked:Boolean?=false) : java.io.Serializable {
    /** Readers name the flag chunked. */
    @get:JvmName("chunkedValue") val chunked: Boolean? get() = Chunked
}
