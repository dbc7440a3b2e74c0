package ads

import app.download.fragment.DownloadFragment2
import android.util.Pair
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.NativeAdsShowAction
import app.dispatch.LoadEventHandler
import com.facebook.shimmer.ShimmerFrameLayout
import java.io.IOException
import playback.ForwardingCallback
import source.LoadData
import source.LoadInfo
import source.PeriodId

/**
 * A Runnable whose layout is chosen by the constructor. Mode 0 shows the native-ad failure state
 * and then runs the callback. Mode 1 forwards a load error to the host's LoadEventHandler.
 */
class DeferredAction : Runnable {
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
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException,
        flag: Boolean,
    ) {
        // In this mode the fields do not match their names: container holds the Pair, frameLayout
        // the LoadInfo, shimmerLayout the LoadData and callback the IOException.
        mode = 1
        owner = forwardingCallback
        container = pair
        frameLayout = loadInfo
        shimmerLayout = loadData
        callback = error
        this.flag = flag
    }

    constructor(
        fragment: DownloadFragment2,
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
                // The callback runs only after the failure views are updated.
                DownloadFragment2.onNativeLoadFailed(
                    container as ConstraintLayout,
                    frameLayout as FrameLayout,
                    shimmerLayout as ShimmerFrameLayout,
                    flag,
                )
                (callback as NativeAdsShowAction).invoke()
            }

            else -> {
                val forwardingCallback = owner as ForwardingCallback
                val pair = container as Pair<Int, PeriodId>
                val loadInfo = frameLayout as LoadInfo?
                val loadData = shimmerLayout as LoadData?
                val error = callback as IOException?
                (forwardingCallback.host.eventListener as LoadEventHandler).onLoadError(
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
