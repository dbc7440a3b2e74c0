/*
 * Gathers many small, unrelated implementations in one class, and kind picks the variant where
 * they differ. The variants cover codec creation, configuration and start, bitmap allocation and
 * recycling, and a sample stream whose reads never return media data. They also cover data-source
 * setup for extractors and metadata retrievers, and HTTP status checks. The companion object
 * creates codecs by name inside trace sections and starts the splash interstitial load unless the
 * user is premium. Most extractor-output methods throw, and several listener methods do nothing.
 */
package app.media

import app.ads.AdConfig2
import ads.SplashInterstitialLoadCallback
import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.os.Trace
import android.util.Log
import android.view.Surface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Z_2
import billing.ProductCatalog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import androidx.core.text.PrecomputedTextCompat
import androidx.media3.common.util.Util
import androidx.media3.decoder.DecoderInputBuffer
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.source.SampleStream
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput

/**
 * Several small implementations merged into one class; [kind] selects the variant
 * where the behaviour differs.
 */
class MediaCodecHelper(val kind: Int) :
    E0.m_2,
    SampleStream,
    h3.a_2<Any>,
    N2.a_2,
    ExtractorOutput,
    Q2.u_2<Q2.i, InputStream>,
    T2.C_2,
    Y5.a_2,
    Z2.m_2<Any>,
    p0.b_2 {

    /**
     * This constructor ignores both arguments and always builds kind 20, so d, j and l take their
     * else branches for it.
     */
    constructor(factory: R.f0_2, fragment: Z_2) : this(20)

    companion object {
        @JvmStatic
        fun createCodec(configuration: A0.l_2): MediaCodec {
            val name = (configuration.a_5 as E0.q_2).a_5
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun loadInterstitial(
            act: Activity,
            layout: ConstraintLayout,
            adUnitId: String,
            actionLoaded: () -> Unit,
            actionComplete: () -> Unit,
            onFailed: () -> Unit
        ) {
            // Premium users never start a load, but onFailed still runs so the caller learns that
            // no ad will come.
            if (ProductCatalog.isPremium()) {
                Log.e("NewStaticInterstitialForSplash", "loadAndShowStaticInterstitial: Pro Version")
                onFailed()
                return
            }
            try {
                // When interstitials are disabled or the activity is finishing or destroyed,
                // nothing is loaded and none of the three callbacks is called here.
                if (AdConfig2.interstitialEnabled && !act.isFinishing && !act.isDestroyed) {
                    val request = AdRequest.Builder().build()
                    // The request uses the application context, and all three callbacks go to
                    // SplashInterstitialLoadCallback, which receives the load result.
                    InterstitialAd.load(
                        act.applicationContext,
                        adUnitId,
                        request,
                        SplashInterstitialLoadCallback(onFailed, act, layout, actionLoaded, actionComplete)
                    )
                }
            } catch (e: Exception) {
                // Any exception raised while building or starting the request is logged and
                // reported through onFailed.
                Log.e("NewStaticInterstitialForSplash", "Ads Exception Catch ${e.message}")
                onFailed()
            }
        }
    }

    override fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * recycle frees the pixel memory at once, so the bitmap must not be drawn or reused
     * afterwards.
     */
    override fun b(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * seekMap, endTracks and track all throw, so this object must not be given to an extractor
     * that reports tracks or a seek map.
     */
    override fun seekMap(seekMap: SeekMap) {
        throw UnsupportedOperationException()
    }

    /**
     * Kind 8 gives M2.B_2, and kind 10 wraps a new SHA-256 MessageDigest in O2.h_2. Every other
     * kind returns a new empty ArrayList. A missing SHA-256 provider becomes an unchecked
     * RuntimeException.
     */
    override fun d(): Any = when (kind) {
        8 -> M2.B_2()
        10 -> try {
            O2.h_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
        else -> ArrayList<Any>()
    }

    override fun e(level: Int) = Unit

    override fun endTracks(): Unit = throw UnsupportedOperationException()

    override fun f() = Unit

    /**
     * Each read ignores the holder, sets flag 4 on the buffer and returns -4. isReady always
     * returns true and skipData always returns 0.
     */
    override fun readData(holder: FormatHolder, buffer: DecoderInputBuffer, readFlags: Int): Int {
        buffer.setFlags(4)
        return -4
    }

    override fun h(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun isReady(): Boolean = true

    /**
     * Kind 13 expects an AssetFileDescriptor and passes its start offset and length, so only that
     * slice of the file is read. Other kinds expect a ParcelFileDescriptor and read the whole
     * file. A source of the wrong type throws ClassCastException.
     */
    override fun j(extractor: MediaExtractor, source: Any) {
        when (kind) {
            13 -> {
                val descriptor = source as AssetFileDescriptor
                extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * The steps run in order: create, configure, start, then wrap the codec with configuration.f
     * in A0.u_2. The configure flag is 8 only when there is no surface, E0.q_2's h is true and
     * SDK_INT is 35 or higher. For example, SDK 34 or any non-null surface gives 0.
     */
    override fun k(configuration: A0.l_2): E0.n_2 {
        var codec: MediaCodec? = null
        return try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            codec.configure(
                configuration.b as MediaFormat,
                configuration.d as Surface?,
                configuration.e as MediaCrypto?,
                if (configuration.d != null || !(configuration.a_5 as E0.q_2).h || Util.SDK_INT < 35) 0 else 8
            )
            Trace.endSection()

            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()

            A0.u_2(codec, configuration.f as B0.z_2)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * This mirrors j for MediaMetadataRetriever, with the same split between kind 13 asset slices
     * and whole parcel descriptors.
     */
    override fun l(retriever: MediaMetadataRetriever, source: Any) {
        when (kind) {
            13 -> {
                val descriptor = source as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Only status 200 returns true, so 204 or 206 return false. The response and message are not
     * read.
     */
    override fun m(response: Y5.P_2, code: Int, message: String?): Boolean = code == 200

    override fun maybeThrowError() = Unit

    /**
     * GET_SIGNATURES fills PackageInfo.signatures, and getPackageInfo throws NameNotFoundException
     * when the package is not installed.
     */
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? =
        manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    /**
     * Builds Q2.B_2 around the loader that the multi-factory gives for Q2.i to InputStream,
     * passing 1.
     */
    override fun p(multiFactory: Q2.z_2): Q2.t_2<Q2.i, InputStream> =
        Q2.B_2(multiFactory.a(Q2.i::class.java, InputStream::class.java), 1)

    fun isPrecomputedText(value: CharSequence): Boolean = value is PrecomputedTextCompat

    override fun skipData(positionUs: Long): Int = 0

    override fun track(id: Int, type: Int): TrackOutput = throw UnsupportedOperationException()
}
