/*
 * Holds the text, resource ids and position of one onboarding slide, plus mutable ad state, in a
 * form that can be sent through an Android Parcel. writeToParcel writes the eight fields in a
 * fixed order and Creator.createFromParcel reads them back in that same order. Any added or
 * reordered field must change in both places.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OnboardingSlideData(
    val title : String,
    val description : String,
    val btnText : String,
    val animId : Int,
    val indicatorImage : Int,
    val position : Int,
    var isAdLoaded : Boolean = false,
    var adTimer : Int = -1
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingSlideData> = Creator()
    }

    class Creator : Parcelable.Creator<OnboardingSlideData> {
        override fun createFromParcel(source: Parcel): OnboardingSlideData {
            // The three strings are asserted non-null with !!, so a parcel missing them throws
            // here.
            return OnboardingSlideData(
                title = source.readString()!!,
                description = source.readString()!!,
                btnText = source.readString()!!,
                animId = source.readInt(),
                indicatorImage = source.readInt(),
                position = source.readInt(),
                isAdLoaded = source.readInt() != 0, // Convert int to boolean
                adTimer = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<OnboardingSlideData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(btnText)
        dest.writeInt(animId)
        dest.writeInt(indicatorImage)
        dest.writeInt(position)
        // The reader treats any non-zero int as true.
        dest.writeInt(if (isAdLoaded) 1 else 0)  // Convert boolean to int
        dest.writeInt(adTimer)
    }


}
