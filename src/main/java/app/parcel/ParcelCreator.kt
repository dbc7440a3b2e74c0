/*
 * Rebuilds objects from a Parcel for one of many Parcelable types, chosen once by the kind number
 * given to the constructor. createFromParcel switches on kind and either hands the parcel to the
 * type's own parcel constructor or reads the fields itself in a fixed order, which must match the
 * order the writer used. newArray switches on the same kind to give a typed array of nulls. Kinds
 * 0 to 28 each have a branch, and any other value, negative ones included, falls to the
 * AppInfoTable branch in both methods.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.exoplayer.scheduler.Requirements

import resultreceiver.ResultReceiverCallback
import resultreceiver.ResultReceiverCallbackProxy
import resultreceiver.ResultReceiverCallbackStub

import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray

import java.util.Locale

/**
 * Each instance serves exactly one type. A creator built with kind 3 only reads and allocates
 * Requirements, and no branch checks a type marker, so the parcel must have been written for that
 * same type.
 */
class ParcelCreator(val kind: Int) : android.os.Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: android.os.Parcel): Any? {
        return when (kind) {
            0 -> {
        // The nested parcelable is read with this class's class loader, and a null result is
        // stored as it is.
        val readParcelable = parcel.readParcelable<android.os.Parcelable>(ParcelCreator::class.java.classLoader)
        androidx.databinding.ObservableParcelable<android.os.Parcelable?>().apply { e = readParcelable }
    }
            // Kinds 1, 4, 5, 14, 16 and 24 to 28 hand the whole parcel to the type's own
            // constructor, which decides the layout.
            1 -> androidx.media3.exoplayer.offline.DownloadRequest(parcel)
            2 -> {
        // The values set right after construction are all overwritten by the reads below. The wire
        // layout is one int, seven serializables, an int, a string, three ints, two strings, an
        // int, then thirteen serializables, the last three cast to Boolean, Locale and Boolean.
        val uninitialised = com.google.android.material.badge.BadgeState.State(0)
        uninitialised.i = 255
        uninitialised.k = -2
        uninitialised.l = -2
        uninitialised.m = -2
        uninitialised.t = true
        uninitialised.a = parcel.readInt()
        // The nullable cast lets a written null through, but a serializable of any other type
        // throws ClassCastException and aborts the whole read.
        uninitialised.b = parcel.readSerializable() as Int?
        uninitialised.c = parcel.readSerializable() as Int?
        uninitialised.d = parcel.readSerializable() as Int?
        uninitialised.e = parcel.readSerializable() as Int?
        uninitialised.f = parcel.readSerializable() as Int?
        uninitialised.g = parcel.readSerializable() as Int?
        uninitialised.h = parcel.readSerializable() as Int?
        uninitialised.i = parcel.readInt()
        uninitialised.j = parcel.readString()
        uninitialised.k = parcel.readInt()
        uninitialised.l = parcel.readInt()
        uninitialised.m = parcel.readInt()
        uninitialised.o = parcel.readString()
        uninitialised.p = parcel.readString()
        uninitialised.q = parcel.readInt()
        uninitialised.s = parcel.readSerializable() as Int?
        uninitialised.u = parcel.readSerializable() as Int?
        uninitialised.v = parcel.readSerializable() as Int?
        uninitialised.w = parcel.readSerializable() as Int?
        uninitialised.x = parcel.readSerializable() as Int?
        uninitialised.y = parcel.readSerializable() as Int?
        uninitialised.z = parcel.readSerializable() as Int?
        uninitialised.C = parcel.readSerializable() as Int?
        uninitialised.A = parcel.readSerializable() as Int?
        uninitialised.B = parcel.readSerializable() as Int?
        uninitialised.t = parcel.readSerializable() as Boolean?
        uninitialised.n = parcel.readSerializable() as Locale?
        uninitialised.D = parcel.readSerializable() as Boolean?
        uninitialised
    }
            3 -> {
        val nextInt = parcel.readInt()
        // The single int is passed unchanged to the Requirements constructor.
        Requirements(nextInt)
    }
            4 -> WrappedParcelable(parcel)
            5 -> androidx.versionedparcelable.ParcelImpl(parcel)
            6 -> {
        // Only exactly 1 counts as true, so a written 2 reads back as false.
        val readBoolean = parcel.readInt() == 1
        androidx.databinding.ObservableBoolean().apply { e = readBoolean }
    }
            7 -> {
        val nextByte = parcel.readByte()
        androidx.databinding.ObservableByte().apply { e = nextByte }
    }
            8 -> {
        // The char travels as an int, and toChar keeps its low 16 bits, so 65 becomes 'A'.
        val char = parcel.readInt().toChar()
        androidx.databinding.ObservableChar().apply { e = char }
    }
            9 -> {
        val readDouble = parcel.readDouble()
        androidx.databinding.ObservableDouble().apply { e = readDouble }
    }
            10 -> {
        val readFloat = parcel.readFloat()
        androidx.databinding.ObservableFloat().apply { e = readFloat }
    }
            11 -> {
        val readInt = parcel.readInt()
        androidx.databinding.ObservableInt().apply { e = readInt }
    }
            12 -> {
        val readLong = parcel.readLong()
        androidx.databinding.ObservableLong().apply { e = readLong }
    }
            13 -> {
        // The short travels as an int, and toShort keeps its low 16 bits, so 70000 would come back
        // as 4464.
        val short = parcel.readInt().toShort()
        androidx.databinding.ObservableShort().apply { e = short }
    }
            14 -> MediaBrowserCompat.MediaItem(parcel)
            15 -> {
        // The platform MediaDescription is rebuilt first, and its parts are then copied into a
        // MediaDescriptionCompat.
        val obj = MediaDescription.CREATOR.createFromParcel(parcel)
        if (obj != null) {
            val description = obj as MediaDescription
            val mediaId = android.support.v4.media.a_2.g(description)
            val title = android.support.v4.media.a_2.i(description)
            val subtitle = android.support.v4.media.a_2.h(description)
            val descriptionText = android.support.v4.media.a_2.c(description)
            val iconBitmap = android.support.v4.media.a_2.e(description)
            val iconUri = android.support.v4.media.a_2.f(description)
            var extras: Bundle? = android.support.v4.media.a_2.d(description)
            if (extras != null) {
                extras = android.support.v4.media.session.b_2.p0(extras)
            }
            // The URI is looked up in the extras under a fixed key. It stays null when there are
            // no extras or the key is absent.
            val mediaUri = if (extras != null) {
                extras.getParcelable<Parcelable>("android.support.v4.media.description.MEDIA_URI") as Uri?
            } else {
                null
            }
            // the media uri travels in the extras; strip it (and the marker) back out
            if (mediaUri != null) {
                // mediaUri can only be non-null when extras was non-null, so the !! cannot throw
                // here. Extras holding exactly the flag and the URI become null, while larger
                // bundles lose just those two keys and keep the rest.
                if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                    extras = null
                } else {
                    extras.remove("android.support.v4.media.description.MEDIA_URI")
                    extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                }
            }
            // A URI found in the extras wins, and only when there is none does the value from
            // b_2.a on the description get used.
            val finalUri = if (mediaUri == null) android.support.v4.media.b_2.a(description) else mediaUri
            val compat = MediaDescriptionCompat(mediaId, title, subtitle, descriptionText,
                iconBitmap, iconUri, extras, finalUri)
            // The platform description is kept on the result, next to the copied fields.
            compat.i = description
            compat
        } else {
            null
        }
    }
            16 -> android.support.v4.media.MediaMetadataCompat(parcel)
            17 -> {
        val nextInt = parcel.readInt()
        val readFloat: Float = parcel.readFloat()
        // The layout is the int first, then the float, in the order RatingCompat's constructor
        // takes them.
        RatingCompat(nextInt, readFloat)
    }
            18 -> {
        val resultReceiver = ResultReceiver()
        // A null binder leaves the callback null, and the receiver is then returned with no
        // callback.
        val binder = parcel.readStrongBinder()
        // only read; the value is not used
        val stubMarker = ResultReceiverCallbackStub.loadMarker
        var callback: ResultReceiverCallback? = null
        if (binder != null) {
            // A binder from this process answers with its local object, which is used directly. A
            // remote binder gets none, so it is wrapped in a proxy that holds it.
            val localInterface = binder.queryLocalInterface(ResultReceiverCallback.DESCRIPTOR)
            if (localInterface is ResultReceiverCallback) {
                callback = localInterface
            } else {
                val proxy = ResultReceiverCallbackProxy()
                callback = proxy
                proxy.remote = binder
            }
        }
        resultReceiver.a = callback
        resultReceiver
    }
            19 -> {
        // Every default set below is replaced by a read. The wire order is order, grow, shrink,
        // alignSelf, basis percent, min width, min height, max width, max height, the wrap byte,
        // then margins bottom, left, right, top, and last height and width.
        val layoutParams = FlexboxLayout.LayoutParams(0, 0)
        layoutParams.a = 1
        layoutParams.b = 0.0f
        layoutParams.c = 1.0f
        layoutParams.d = -1
        layoutParams.e = -1.0f
        layoutParams.f = -1
        layoutParams.g = -1
        layoutParams.h = 16777215
        layoutParams.i = 16777215
        val order = parcel.readInt()
        layoutParams.a = order
        val flexGrow = parcel.readFloat()
        layoutParams.b = flexGrow
        val flexShrink = parcel.readFloat()
        layoutParams.c = flexShrink
        val alignSelf = parcel.readInt()
        layoutParams.d = alignSelf
        val flexBasisPercent = parcel.readFloat()
        layoutParams.e = flexBasisPercent
        val minWidth = parcel.readInt()
        layoutParams.f = minWidth
        val minHeight = parcel.readInt()
        layoutParams.g = minHeight
        val maxWidth = parcel.readInt()
        layoutParams.h = maxWidth
        val maxHeight = parcel.readInt()
        layoutParams.i = maxHeight
        // Any nonzero byte means true.
        val wrapBefore = parcel.readByte() != 0.toByte()
        layoutParams.j = wrapBefore
        // The bottom margin is read before the left, right and top margins, so the writer must put
        // it first too.
        layoutParams.bottomMargin = parcel.readInt()
        val leftMargin = parcel.readInt()
        layoutParams.leftMargin = leftMargin
        val rightMargin = parcel.readInt()
        layoutParams.rightMargin = rightMargin
        val topMargin = parcel.readInt()
        layoutParams.topMargin = topMargin
        layoutParams.height = parcel.readInt()
        layoutParams.width = parcel.readInt()
        layoutParams
    }
            20 -> {
        val readInt = parcel.readInt()
        // The count comes first, then the whole key array, then the whole value array, not
        // interleaved pairs. A count of 0 makes empty arrays and skips the loop, and a negative
        // count throws NegativeArraySizeException.
        ParcelableSparseBooleanArray(readInt)
            .apply {
                val keys = IntArray(readInt)
                val values = BooleanArray(readInt)
                parcel.readIntArray(keys)
                parcel.readBooleanArray(values)
                var idx = 0
                while (idx < readInt) {
                    // Entries are added in wire order, and a repeated key keeps the last value
                    // written for it.
                    put(keys[idx], values[idx])
                    idx += 1
                }
            }
    }
            21 -> {
        val readInt = parcel.readInt()
        // This has the same layout as kind 20, count then keys then values, with int values in
        // place of booleans.
        ParcelableSparseIntArray(readInt)
            .apply {
                val keys = IntArray(readInt)
                val values = IntArray(readInt)
                parcel.readIntArray(keys)
                parcel.readIntArray(values)
                var idx = 0
                while (idx < readInt) {
                    put(keys[idx], values[idx])
                    idx += 1
                }
            }
    }
            22 -> {
        val activityResult = parcel.readInt()
        // An int flag comes before the intent, and 0 means no intent follows, giving a null
        // intent.
        val intent = if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null
        ActivityResult(activityResult, intent)
    }
            23 -> {
        // The IntentSender is required, and a written null throws NullPointerException at the !!.
        // The intent after it may be null.
        val readParcelable = parcel.readParcelable<android.os.Parcelable>(IntentSender::class.java.classLoader)!!
        val intentSender = (readParcelable as IntentSender)
        val intent = parcel.readParcelable<android.os.Parcelable>(Intent::class.java.classLoader) as Intent?
        val readInt = parcel.readInt()
        val readInt2 = parcel.readInt()
        // The two trailing ints are passed, in read order, as the third and fourth constructor
        // arguments.
        IntentSenderRequest(intentSender, intent, readInt, readInt2)
    }
            24 -> com.google.android.exoplayer2.container.CreationTime(parcel)
            25 -> com.google.android.exoplayer2.container.Mp4LocationData(parcel)
            26 -> com.google.android.exoplayer2.container.XmpData(parcel)
            27 -> com.google.android.exoplayer2.drm.DrmInitData(parcel)
            28 -> com.google.android.exoplayer2.metadata.Metadata(parcel)
            else -> {
        // The string is read before the int even though the constructor takes the int first. A
        // null string throws NullPointerException.
        val readString = parcel.readString()!!
        val readInt = parcel.readInt()
        AppInfoTable(readInt, readString)
    }
        }
    }
    /**
     * The size is passed through unchanged, and every element starts as null. The element type
     * always matches what createFromParcel returns for the same kind, so kind 15 gives
     * MediaDescriptionCompat slots even though that branch can also return null.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<androidx.databinding.ObservableParcelable<*>>(size)
            1 -> arrayOfNulls<androidx.media3.exoplayer.offline.DownloadRequest>(size)
            2 -> arrayOfNulls<com.google.android.material.badge.BadgeState.State>(size)
            3 -> arrayOfNulls<Requirements>(size)
            4 -> arrayOfNulls<com.facebook.ads.internal.util.parcelable.WrappedParcelable>(size)
            5 -> arrayOfNulls<androidx.versionedparcelable.ParcelImpl>(size)
            6 -> arrayOfNulls<androidx.databinding.ObservableBoolean>(size)
            7 -> arrayOfNulls<androidx.databinding.ObservableByte>(size)
            8 -> arrayOfNulls<androidx.databinding.ObservableChar>(size)
            9 -> arrayOfNulls<androidx.databinding.ObservableDouble>(size)
            10 -> arrayOfNulls<androidx.databinding.ObservableFloat>(size)
            11 -> arrayOfNulls<androidx.databinding.ObservableInt>(size)
            12 -> arrayOfNulls<androidx.databinding.ObservableLong>(size)
            13 -> arrayOfNulls<androidx.databinding.ObservableShort>(size)
            14 -> arrayOfNulls<android.support.v4.media.MediaBrowserCompat.MediaItem>(size)
            15 -> arrayOfNulls<android.support.v4.media.MediaDescriptionCompat>(size)
            16 -> arrayOfNulls<android.support.v4.media.MediaMetadataCompat>(size)
            17 -> arrayOfNulls<android.support.v4.media.RatingCompat>(size)
            18 -> arrayOfNulls<android.support.v4.os.ResultReceiver>(size)
            19 -> arrayOfNulls<com.google.android.flexbox.FlexboxLayout.LayoutParams>(size)
            20 -> arrayOfNulls<com.google.android.material.internal.ParcelableSparseBooleanArray>(size)
            21 -> arrayOfNulls<com.google.android.material.internal.ParcelableSparseIntArray>(size)
            22 -> arrayOfNulls<ActivityResult>(size)
            23 -> arrayOfNulls<androidx.activity.result.IntentSenderRequest>(size)
            24 -> arrayOfNulls<com.google.android.exoplayer2.container.CreationTime>(size)
            25 -> arrayOfNulls<com.google.android.exoplayer2.container.Mp4LocationData>(size)
            26 -> arrayOfNulls<com.google.android.exoplayer2.container.XmpData>(size)
            27 -> arrayOfNulls<com.google.android.exoplayer2.drm.DrmInitData>(size)
            28 -> arrayOfNulls<com.google.android.exoplayer2.metadata.Metadata>(size)
            else -> arrayOfNulls<com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable>(size)
        }
    }
}
