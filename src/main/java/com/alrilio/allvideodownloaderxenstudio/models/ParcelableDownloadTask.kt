/*
 * Wraps a CompletionListener so it can be passed through a Parcel, copying fourteen of its fields.
 * writeToParcel writes them in a fixed sequence and the Parcel constructor reads them back in that
 * same sequence. A new field must go in the same place in both.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import download.CompletionListener

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class ParcelableDownloadTask(
    val task: CompletionListener
) : Parcelable {
    /**
     * A null name or uri string is replaced with an empty string before use; mimeType is passed
     * through as read, so it may be null.
     */
    constructor(parcel: Parcel) : this(
        task = CompletionListener(
            name =  parcel.readString() ?: "",
            uri = Uri.parse(parcel.readString() ?: ""),
            segments =  parcel.readInt(),
            retries =  parcel.readInt(),
            connections =  parcel.readInt(),
            bufferSize =  parcel.readInt(),
            priority =  parcel.readInt(),
            subtitle =  parcel.readBoolean(),
            durationMS =  parcel.readInt(),
            mimeType =  parcel.readString(),
            registration =  parcel.readBoolean(),
            notification =  parcel.readBoolean(),
            success =  parcel.readBoolean(),
            startAt = parcel.readInt()
            )
            )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(task.name)
        // The uri is stored as its string form and rebuilt with Uri.parse on read.
        dest.writeString(task.uri.toString())
        dest.writeInt(task.segments)
        dest.writeInt(task.retries)
        dest.writeInt(task.connections)
        dest.writeInt(task.bufferSize)
        dest.writeInt(task.priority)
        // Parcel.writeBoolean and readBoolean need API level 29 or higher.
        dest.writeBoolean(task.subtitle)
        dest.writeInt(task.durationMS)
        dest.writeString(task.mimeType)
        dest.writeBoolean(task.registration)
        dest.writeBoolean(task.notification)
        dest.writeBoolean(task.success)
        dest.writeInt(task.startAt)

    }

    /**
     * Naming the companion object CREATOR yields the static field Android uses to unparcel this
     * type.
     */
    companion object CREATOR : Parcelable.Creator<ParcelableDownloadTask> {
        override fun createFromParcel(parcel: Parcel): ParcelableDownloadTask {
            return ParcelableDownloadTask(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableDownloadTask?> {
            return arrayOfNulls(size)
        }
    }
}
