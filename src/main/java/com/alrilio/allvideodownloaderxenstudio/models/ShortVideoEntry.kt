/*
 * Room row in video_entries, keyed by videoId, that can also be passed between Android components
 * as a Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so both must change together or values shift into the wrong fields.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_entries")
data class ShortVideoEntry(
    val category: String,
    val description: String,
    var likesCount: Int,
    val thumbnail: String,
    @PrimaryKey val videoId: Int,
    val videoTitle: String,
    val videoUrl: String,
    var liked: Boolean = false
) : Parcelable {
    /**
     * Null strings read from the parcel become empty strings, so the non-null String fields are
     * always filled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte() // Read liked as byte
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(description)
        parcel.writeInt(likesCount)
        parcel.writeString(thumbnail)
        parcel.writeInt(videoId)
        parcel.writeString(videoTitle)
        parcel.writeString(videoUrl)
        parcel.writeByte(if (liked) 1 else 0) // Write liked as byte
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static creator field Android looks up;
     * newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ShortVideoEntry> {
        override fun createFromParcel(parcel: Parcel): ShortVideoEntry {
            return ShortVideoEntry(parcel)
        }

        override fun newArray(size: Int): Array<ShortVideoEntry?> {
            return arrayOfNulls(size)
        }
    }
}
