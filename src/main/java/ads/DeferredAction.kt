/*
 * Packages one of two deferred jobs into a Runnable so a caller can post it to a Handler and run
 * it later. The constructor chosen fixes mode, and run() casts the shared fields back to the types
 * that constructor stored, so each field means something different per mode. Mode 0 hides a native
 * ad's loading placeholder and then invokes the show callback; any other mode replays a media load
 * error to a MediaSourceEventListener.
 */
package ads

import app.download.fragment.DownloadFragment2
import android.util.Pair
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.NativeAdsShowAction
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.facebook.shimmer.ShimmerFrameLayout
import java.io.IOException
import playback.ForwardingCallback

class DeferredAction : Runnable {
    /**
     * 0 for the placeholder job, 1 for the load-error job; run() treats every nonzero value as the
     * load-error job.
     */
    @JvmField val mode: Int
    @JvmField val owner: Any?
    @JvmField val container: Any?
    @JvmField val frameLayout: Any?
    @JvmField val shimmerLayout: Any?
    @JvmField val flag: Boolean
    @JvmField val callback: Any?

    constructor(
        forwardingCallback: ForwardingCallback,
        pair: Pair<*, *>,
        loadInfo: LoadEventInfo,
        loadData: MediaLoadData,
        error: IOException,
        flag: Boolean,
    ) {
        // In this mode the fields are reused: container holds the Int and period id pair,
        // frameLayout the load info, shimmerLayout the load data and callback the IOException.
        mode = 1
        owner = forwardingCallback
        container = pair
        frameLayout = loadInfo
        shimmerLayout = loadData
        callback = error
        this.flag = flag
    }

    constructor(
        fragment: NativeAdLoader,
        container: ConstraintLayout,
        frameLayout: FrameLayout,
        shimmerLayout: ShimmerFrameLayout,
        flag: Boolean,
        callback: NativeAdsShowAction,
    ) {
        mode = 0
        owner = fragment
        this.container = container
        this.frameLayout = frameLayout
        this.shimmerLayout = shimmerLayout
        this.flag = flag
        this.callback = callback
    }

    override fun run() {
        when (mode) {
            0 -> {
                NativeAdLoader.hideLoading(
                    container as ConstraintLayout,
                    frameLayout as FrameLayout,
                    shimmerLayout as ShimmerFrameLayout,
                    flag,
                )
                (callback as NativeAdsShowAction).invoke()
            }

            else -> {
                // These casts assume the load-error constructor built this instance; any other
                // pairing throws ClassCastException here.
                val forwardingCallback = owner as ForwardingCallback
                val pair = container as Pair<Int, MediaSource.MediaPeriodId>
                val loadInfo = frameLayout as LoadEventInfo
                val loadData = shimmerLayout as MediaLoadData
                val error = callback as IOException
                (forwardingCallback.host.eventListener as MediaSourceEventListener).onLoadError(
                    pair.first,
                    pair.second,
                    loadInfo,
                    loadData,
                    error,
                    flag,
                )
            }
        }
    }
}
