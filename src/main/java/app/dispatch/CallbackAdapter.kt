/*
 * Routes callbacks from many listener and callback interfaces to handlers chosen by the interface
 * method invoked. Several methods also branch on the integer `kind`. Each method casts `target` to
 * the type its handler expects on entry. A target of the wrong type therefore fails with
 * ClassCastException when the callback fires, not when the adapter is built. Most methods forward
 * to a static function. A few do the work inline: scoring a codec, mapping time to a sample
 * position, handling a menu click, and sending a gzipped log batch over HTTP, where failures are
 * mapped to status codes.
 */
package app.dispatch

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo as CodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil as CodecMimeResolver
import codec.CodecScorer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import android.webkit.WebView
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener as N0_2
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener as b1_2
import androidx.fragment.app.u0_2

import androidx.arch.core.util.Function as Mapper
import backend.HttpResponse
import billing.BillingManager
import billing.PurchaseTask
import app.browser.GeneralWebView as BrowserFragment

import app.network.StorageKeys
import app.binding.WebViewLayoutBinding.SearchBar as SearchBarBinding
import helpers.WebUtils

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.applovin.impl.v4
import com.appsflyer.internal.connectors.GoogleConnector
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.b_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.inmobi.media.e1_2
import com.unity3d.ads.IUnityAdsTokenListener
import com.alrilio.allvideodownloaderxenstudio.activities.FeedbackActivity

import core.HttpRequest
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import extractor.PositionMapper
import androidx.media3.extractor.FlacStreamMetadata as StreamInfo

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.jvm.functions.Function1

import com.google.common.collect.ImmutableList

import media.PlayerState
import androidx.media3.common.TrackGroup

import consent.ConsentCompletion

import com.google.android.datatransport.cct.internal.BatchedLogRequest as LogBatch
import com.google.android.datatransport.cct.internal.LogResponse
import android.os.CancellationSignal.OnCancelListener as CancelListener
import trackselection.SelectorParameters
import trackselection.TrackInfo
import trackselection.TrackInfoFactory
import transport.TransportBackend
import androidx.media3.common.util.ListenerSet.Event
import androidx.media3.common.util.Util as MathUtil

/**
 * Only `then(Task)`, `handle` and `invoke` read `kind`; every other callback ignores it and relies
 * on `target` alone.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    Event<Any>, ConsentInformation.OnConsentInfoUpdateFailureListener, CodecScorer, PurchasesUpdatedListener, OnSuccessListener<Any?>, TrackInfoFactory, OnCompleteListener<Any?>, N0_2, b1_2, PositionMapper, CancelListener, Mapper<Any?, Any?>, com.applovin.impl.sdk.c_2.b_2, PurchasesResponseListener, IUnityAdsTokenListener, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?> {
    /**
     * The `source` argument is discarded; only `target` and `kind` are kept.
     */
    constructor(source: CallbackSource?, target: Any?, kind: Int) : this(target, kind)
    /**
     * The time value is discarded and `kind` is always 2, which `invoke` sends to its fallback
     * branch.
     */
    constructor(source: CallbackSource?, target: Any?, time: Long) : this(target, 2)

    override fun a(aVar: com.applovin.impl.sdk.c_2.a_2) = com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, aVar)
    override fun then(overlaysTask: Any?): Task<Any?> = ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, overlaysTask as ConfigContainer) as Task<Any?>
    /**
     * Builds one TrackInfo per track in the group, pairing track i with `typeFilter[i]`, so
     * `typeFilter` needs at least `hitSet.length` entries; a group of 3 tracks yields a list of 3.
     */
    override fun create(hitIndex: Int, hitSet: TrackGroup, typeFilter: IntArray): ImmutableList<TrackInfo> {
        val t = target as SelectorParameters; val w = ImmutableList.builder<TrackInfo>()
        for (i in 0 until hitSet.length) w.add(TrackInfo(hitIndex, hitSet, i, t, typeFilter[i]))
        return w.build()
    }

    /**
     * Kinds 25, 26 and 27 select their handlers; any other kind falls through to
     * `CrashlyticsWorker.e`, so `target` must then be a SuccessContinuation.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        25 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
        26 -> Utils.a(target as CountDownLatch, task)
        27 -> CrashlyticsWorker.d(target as Runnable, task)
        else -> CrashlyticsWorker.e(target as SuccessContinuation<Any?, Any?>, task)
    }

    override fun apply(apiAdUnit: Any?): Any? = com.applovin.impl.sdk.ad.b_2.z(target as com.applovin.impl.sdk.ad.e_2, apiAdUnit as v4)
    /**
     * Returns 1 only if three checks pass: the codec's mime type equals the format's sample mime
     * type or its alternative mime type, the format is supported, and it is functionally
     * supported. Every other case returns 0.
     */
    override fun score(producedData: Any?): Int {
        val t = target as androidx.media3.common.b_2; val c = producedData as CodecInfo
        val max = c.mimeType
        if (max != t.sampleMimeType && max != CodecMimeResolver.getAlternativeCodecMimeType(t)) return 0
        if (!c.isFormatSupported(t)) return 0
        return if (c.isFormatFunctionallySupported(t)) 1 else 0
    }

    /**
     * Posts the log batch synchronously and reports the outcome as an HttpResponse. Connection
     * failures while writing become 500, encoding failures become 400, and a failure reading the
     * status code propagates as IOException.
     */
    @Throws(IOException::class)
    fun send(request: HttpRequest): HttpResponse {
        val t = target as TransportBackend
        val url = request.url as URL
        val tag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, 4)) Log.i(tag, String.format("Making request to: %s", url))

        val conn = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        conn.setConnectTimeout(30000)
        conn.setReadTimeout(t.readTimeout)
        conn.setDoOutput(true)
        // Redirects are not followed here, so a 301, 302 or 307 reaches the status check below and
        // its Location can be handed back to the caller.
        conn.setInstanceFollowRedirects(false)
        conn.setRequestMethod("POST")
        conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key.
        val apiKey = request.apiKey as String?
        if (apiKey != null) conn.setRequestProperty("X-Goog-Api-Key", apiKey)

        // ConnectException and UnknownHostException are IOException subclasses, so their catches
        // must precede the IOException catch to yield 500 rather than 400.
        try {
            // Closing the gzip stream writes its trailer and closes the connection's output, which
            // must finish before the response code is read below.
            conn.getOutputStream().use { os: OutputStream ->
                GZIPOutputStream(os).use { gzip ->
                    t.encoder.encode(request.body as LogBatch, BufferedWriter(OutputStreamWriter(gzip)))
                }
            }
        } catch (e: ConnectException) {
            b_2.n("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            b_2.n("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            b_2.n("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            b_2.n("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        }

        val response = conn.responseCode
        val tag2 = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag2, 4)) Log.i(tag2, String.format("Status Code: %d", response))
        b_2.k("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
        b_2.k("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))

        // A redirect returns the Location header as the new URL with a wait of 0, leaving any
        // retry to the caller.
        if (response == 302 || response == 301 || response == 307) {
            val newUrl = conn.getHeaderField("Location")
            return HttpResponse(response, URL(newUrl), 0L)
        }
        // Any other non-200 status, for example 404, returns (404, null, 0) without reading the
        // body.
        if (response != 200) return HttpResponse(response, null, 0L)

        conn.getInputStream().use { input: InputStream ->
            val inputStream = if ("gzip" == conn.getHeaderField("Content-Encoding")) GZIPInputStream(input) else input
            inputStream.use { stream ->
                val reader = BufferedReader(InputStreamReader(stream))
                // The returned wait time comes from `nextRequestWaitMillis` in the parsed JSON
                // body.
                return HttpResponse(response, null, LogResponse.fromJson(reader).nextRequestWaitMillis)
            }
        }
    }

    /**
     * Converts microseconds to a sample index and clamps it to [0, totalSamples - 1]; at 44100 Hz,
     * 2000000 µs gives 88200, which becomes 49999 if the stream has 50000 samples.
     */
    override fun positionForTime(j: Long): Long { val c = target as StreamInfo; return MathUtil.constrainValue(j * c.sampleRate / 1000000L, 0L, c.totalSamples - 1L) }
    /**
     * Kind 23 goes to the native component proxy; every other kind goes to the remote config
     * proxy.
     */
    override fun handle(provider: Provider<Any?>) { when (kind) {
        23 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
        else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
    } }
    /**
     * Kind 0 replaces the collector's config. Kind 1 adds the decoder counts to the collector's
     * totals, so repeated calls accumulate. Any other kind only reads the listener's class and
     * changes nothing.
     */
    override fun invoke(p1: Any) { when (kind) {
        0 -> (p1 as StatsCollector).config = target as PlayerState
        1 -> { val c = target as DecoderCounters; val b = p1 as StatsCollector; b.droppedBufferCount += c.droppedBufferCount; b.renderedBufferCount += c.renderedOutputBufferCount }
        else -> (p1 as AnalyticsListener).javaClass
    } }
    override fun onCancel() {
        val u0 = target as u0_2
        u0.a()
    }
    /**
     * The task's outcome is ignored, so the review flag is saved even if the flow failed; `apply`
     * writes it asynchronously.
     */
    override fun onComplete(task: Task<Any?>) {
        val a = target as Activity
        val prefs = a.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("IN_APP_REVIEW_SHOWN", true).apply()
        android.util.Log.d("InAppReview", "Review flow completed")
    }
    /**
     * After logging the error code and message, the completion callback still runs, so the consent
     * flow continues past the failure.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val onConsentGatheringFailed = target as ConsentCompletion
        val msg = String.format("%s: %s", formError.errorCode, formError.message)
        Log.e("REMOTEX_CONSENT_GDPR_requestConsentError", msg)
        onConsentGatheringFailed.invoke()
    }
    /**
     * Returns true for each menu id handled here and false for any other id, leaving that item to
     * other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val h = target as BrowserFragment
        val itemId = item.itemId
        if (itemId == 2131361979) {
            val url = h.currentUrl
            // Bookmarking needs both a current URL and a title extracted from it; if either is
            // missing, nothing is saved but the click still counts as handled.
            if (url != null) {
                val title = WebUtils.extractTitle(url)
                if (title != null) {
                    h.mainViewModel.addBookmark(url, title, StorageKeys.bookmarksStore)
                    return true
                }
            }
            return true
        } else if (itemId != 2131362801) {
            if (itemId == 2131362856) {
                var webBinding = h.binding!!.webBinding as SearchBarBinding
                // Non-empty input starts a search with the trimmed text when a context is
                // attached; empty input shows a short toast built from a string resource instead.
                if ((webBinding.searchInput as EditText).text.toString().length > 0) {
                    val context = h.attachedContext
                    if (context != null) {
                        WebUtils.search(context, ((h.binding!!.webBinding as SearchBarBinding).searchInput as EditText).text.toString().trim())
                    }
                } else {
                    val context = h.attachedContext
                    val string = context?.resources?.getString(2132017699)
                    Toast.makeText(context, string, 0).show()
                }
            } else if (itemId == 2131362209) {
                h.startActivity(Intent(h.attachedContext, FeedbackActivity::class.java))
            } else {
                return false
            }
            return true
        } else {
            (h.binding!!.webView as WebView).reload()
            return true
        }
    }
    override fun onPurchasesUpdated(billingResult: com.android.billingclient.api.BillingResult, list: List<com.android.billingclient.api.Purchase>?) {
        val t = target as BillingManager
        // Purchases are processed only when the list is non-null and the response code is 0 (OK);
        // each one is wrapped in its own PurchaseTask together with the manager.
        if (list != null && billingResult.responseCode == 0) {
            for (purchase in list) {
                P8.E_2.t(P8.b0_2.a, null, null, PurchaseTask(purchase, t, null), 3)
            }
        }
    }
    override fun onQueryPurchasesResponse(billingResult: com.android.billingclient.api.BillingResult, list: List<com.android.billingclient.api.Purchase>) = GoogleConnector.a(target as GoogleConnector, billingResult, list)
    override fun onSuccess(p0: Any?) = e1_2.a(target as kotlin.jvm.functions.Function1<Any?, Unit>, p0)
    /**
     * A null token is passed on as an empty string, so the callback always receives a non-null
     * value.
     */
    override fun onUnityAdsTokenReady(p0: String?) = (target as SignalCallbacks).onSuccess(p0 ?: "")
}
