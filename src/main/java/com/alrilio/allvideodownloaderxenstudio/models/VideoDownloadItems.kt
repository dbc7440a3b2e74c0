/*
 * Holds one download entry's progress, type, status and stream details, and can be passed between
 * Android components as a Parcelable. The live DownloadTask is marked transient and is never
 * written to the parcel, so a rebuilt item always has a null task. The status comes in as a
 * constructor parameter and is kept in status1, which getStatus, copy, writeToParcel and toString
 * all read. copy builds a new instance with any fields overridden. writeToParcel and the parcel
 * constructor must keep the same field order.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import com.liulishuo.okdownload.DownloadTask
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.Transient

@Keep
class VideoDownloadItems(
    @Transient
    var task : DownloadTask? = null,
    var id: Int,
    var progress: Long,
    var totalProcess: Long,
    val downloadType: String,
    status: String,
    var bandwidth: Long? = null,
    var index: Int? = null,
    var streamMask: Int = 0,
    var extraData: String? = null,
    var videoLink: String? = null,
    var videoName:String? = null,
    var folderPath : String? = null,
    var thumbnailLink: String?  = null,
    var chunked: Boolean? = false
) : Parcelable {
    /**
     * The status parameter is not a property, so this mutable field is the only place the status
     * is kept after construction.
     */
    var status1: String = status

    /**
     * Reads fields in exactly the order writeToParcel writes them, and one mismatch shifts every
     * later value. A null downloadType or status becomes an empty string, while bandwidth and
     * index stay nullable because they were written with writeValue.
     */
    constructor(parcel: Parcel) : this(
        null,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

     fun getStatus()  = status1

    /**
     * Every parameter defaults to the current value, so copy(progress = 50) changes only progress
     * and keeps the same task reference. A null chunked comes out as false because the default
     * compares it with true.
     */
    fun copy(
        downloadTask: DownloadTask? = task,
        id: Int = this.id,
        progress: Long = this.progress,
        totalProcess: Long = this.totalProcess,
        downloadType: String = this.downloadType,
        status: String = status1,
        bandwidth: Long? = this.bandwidth,
        index: Int? = this.index,
        videoStreamMask: Int = streamMask,
        extraData: String? = this.extraData,
        videoLink: String? = this.videoLink,
        videoName: String? = this.videoName,
        folderPath: String? = this.folderPath,
        thumbnailLink: String? = this.thumbnailLink,
        chunked: Boolean = this.chunked == true
    ): VideoDownloadItems {
        return VideoDownloadItems(
            downloadTask,
            id,
            progress,
            totalProcess,
            downloadType,
            status,
            bandwidth,
            index,
            videoStreamMask,
            extraData,
            videoLink,
            videoName,
            folderPath,
            thumbnailLink,
            chunked
        )
    }

    /**
     * bandwidth and index go through writeValue so that a null survives the round trip. chunked is
     * stored as one byte: 1 for true, and 0 for false or null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeLong(progress)
            writeLong(totalProcess)
            writeString(downloadType)
            writeString(status1)
            writeValue(bandwidth)
            writeValue(index)
            writeInt(streamMask)
            writeString(extraData)
            writeString(videoLink)
            writeString(videoName)
            writeString(folderPath)
            writeString(thumbnailLink)
            writeByte((if (chunked == true) 1 else 0).toByte())
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels an object.
     */
    companion object CREATOR : Parcelable.Creator<VideoDownloadItems> {
        override fun createFromParcel(parcel: Parcel): VideoDownloadItems {
            return VideoDownloadItems(parcel)
        }

        override fun newArray(size: Int): Array<VideoDownloadItems?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "VideoDownloadItems(task=$task, id=$id, progress=$progress, totalProcess=$totalProcess, downloadType='$downloadType', status='$status1', bandwidth=$bandwidth, index=$index, streamMask=$streamMask, extraData=$extraData, videoLink=$videoLink, videoName=$videoName, folderPath=$folderPath, thumbnailLink=$thumbnailLink, chunked=$chunked)"
    }


}
