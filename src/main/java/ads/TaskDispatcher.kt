/*
 * Implements many unrelated callback interfaces with one class that holds three untyped references
 * and a mode number; each callback casts owner, first and second to the types it needs and either
 * forwards them to another class's method or does the work inline. mode picks the variant inside
 * a(source, result), apply and then, and the creator must pair the mode with matching references
 * or the casts throw. The largest part is apply, which for an SQLite event store reads stored
 * events (mode 12), writes one event (mode 13) or builds a dropped-event report (other modes).
 */
package ads

import app.download.fragment.DownloadFragment2
import android.app.Activity
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import app.ads.MultiActionFunction
import app.dispatch.RunnableDispatcher2
import assembly.MetricsBuilder
import codes.PriorityCodes
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.common.collect.ImmutableList
import com.applovin.impl.d2_2
import com.applovin.impl.j2_2
import com.applovin.impl.k2_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import format.PayloadEncoding
import synchronization.CriticalSection
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import metrics.DropCount
import metrics.DropMetricsReport
import metrics.DropReason
import metrics.ReportingPeriod
import metrics.SourceDropLog
import metrics.StorageSummary
import metrics.StorageUsage
import persistence.ReportingPeriodQuery
import persistence.SqlEventStore
import persistence.StoreConfig
import persistence.StoreFunction
import persistence.StoredEvent
import scheduling.EventScheduler
import selection.TrackCandidate
import transport.DestinationContext
import transport.EncodedBytes
import transport.EventRecord
import transport.EventRecordBuilder

class TaskDispatcher(
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val mode: Int,
) : NativeAd.OnNativeAdLoadedListener,
    K0.n_2, OnCompleteListener<Any?>, k2_2.a_2,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener, Continuation<Any?, Any?>,
    OnSuccessListener<Any?>, CriticalSection, StoreFunction {
    /**
     * Mode 3 forwards to o_2.d with the stored references and both arguments; every other mode
     * goes to p_2.a, which takes a List as its second argument.
     */
    override fun a(source: d2_2, result: j2_2) {
        when (mode) {
            3 -> com.applovin.impl.o_2.d(
                owner as com.applovin.impl.o_2?,
                first as com.applovin.impl.sdk.k_2?,
                second as com.applovin.impl.m_2?,
                source,
                result,
            )

            else -> com.applovin.impl.p_2.a(
                owner as com.applovin.impl.p_2?,
                first as List<*>?,
                second as com.applovin.impl.sdk.k_2?,
                source,
                result,
            )
        }
    }

    /**
     * Builds one TrackCandidate per track in the group, in track order, giving each the support
     * value from supports at the same index, so supports must have at least group.length entries.
     * owner supplies the selector parameters and first and second two optional strings passed
     * through unchanged.
     */
    override fun a(rendererIndex: Int, group: TrackGroup, supports: IntArray): ImmutableList<TrackCandidate> {
        val options = this.owner as DefaultTrackSelector.Parameters?
        val first = this.first as String?
        val second = this.second as String?
        val builder = ImmutableList.builder<TrackCandidate>()
        for (i in 0..<group.length) {
            builder.add(
                TrackCandidate(
                    rendererIndex,
                    group,
                    i,
                    options,
                    supports[i],
                    first,
                    second,
                ),
            )
        }
        return builder.build()
    }

    /**
     * Each branch casts owner to SqlEventStore; first, second and input change meaning per mode.
     * CACHE_FULL is read up front because both the write path and the drop-report path use it.
     */
    override fun apply(input: Any?): Any? {
        val mode = this.mode
        val cacheFull = DropReason.CACHE_FULL
        val second = this.second
        val first = this.first
        val owner = this.owner
        when (mode) {
            // Turns each row of an events query into a StoredEvent appended to first, tagged with
            // the destination in second; returns null because the result is the filled list.
            // Columns are read by position: 0 id, 1 transport name, 2 event time, 3 uptime, 4
            // encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous id,
            // 10 and 11 experiment id blobs.
            12 -> {
                val store = owner as SqlEventStore
                val events = first as ArrayList<Any?>
                val context = second as DestinationContext?
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val l = cursor.getLong(0)
                    val i1 = if (cursor.getInt(7) != 0) 1 else 0
                    val i = EventRecordBuilder()
                    i.metadata = HashMap()
                    // A null transport name aborts the whole read with an exception, leaving rows
                    // already added in the list.
                    i.transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    i.eventMillis = cursor.getLong(2)
                    i.uptimeMillis = cursor.getLong(3)
                    if (i1 != 0) {
                        val string = cursor.getString(4)
                        // A null encoding column falls back to the store's default encoding rather
                        // than failing.
                        val encoding = if (string == null) SqlEventStore.DEFAULT_ENCODING else PayloadEncoding(string)
                        val blob = cursor.getBlob(5)
                        i.payload = EncodedBytes(encoding, blob)
                    } else {
                        val string = cursor.getString(4)
                        val encoding = if (string == null) SqlEventStore.DEFAULT_ENCODING else PayloadEncoding(string)
                        // Non-inline payloads live as chunks in event_payloads; ordering by
                        // sequence_num joins them back in the order mode 13 wrote them.
                        val query = store.database().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(l.toString()),
                            null,
                            null,
                            "sequence_num",
                        )
                        try {
                            // Two passes: the first sums chunk sizes so the result array is
                            // allocated once, the second copies each chunk at the running offset.
                            // For chunks of 80, 80 and 40 bytes the array is 200 long and the
                            // copies start at 0, 80 and 160. With no chunk rows the payload is
                            // empty.
                            val chunks: MutableList<ByteArray> = ArrayList()
                            var i2 = 0
                            while (query.moveToNext()) {
                                val chunk = query.getBlob(0)
                                chunks.add(chunk)
                                i2 += chunk.size
                            }
                            val bytes = ByteArray(i2)
                            i2 = 0
                            for (i1 in chunks.indices) {
                                val part = chunks[i1]
                                System.arraycopy(part, 0, bytes, i2, part.size)
                                i2 += part.size
                            }
                            i.payload = EncodedBytes(encoding, bytes)
                        } finally {
                            // The chunk cursor is closed even if copying throws.
                            query.close()
                        }
                    }
                    // Optional columns are assigned only when not NULL; otherwise that field is
                    // left unset on the builder.
                    if (!cursor.isNull(6)) {
                        i.code = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        i.productId = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        i.pseudonymousId = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        i.clearExperimentIds = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        i.encryptedExperimentIds = cursor.getBlob(11)
                    }
                    events.add(StoredEvent(l, context, i.build()))
                }
                return null
            }

            // Writes one event (first) for a destination (second) through the transaction database
            // (input) and returns its new row id, or -1 if the store is full.
            13 -> {
                val store = owner as SqlEventStore
                val record = first as EventRecord
                val payload = record.payload
                val transportName = record.transportName
                val context = second as DestinationContext
                val database = input as SQLiteDatabase
                val simpleQueryForLong = store.database().compileStatement(
                    "PRAGMA page_count",
                ).simpleQueryForLong()
                val simpleQueryForLong2 =
                    store.database().compileStatement("PRAGMA page_size").simpleQueryForLong()
                val config = store.config
                // Database size is page_size times page_count; for 4096-byte pages and 2560 pages
                // that is 10,485,760 bytes. At or above maxStorageBytes the event is not written,
                // one CACHE_FULL drop is recorded for its transport name, and -1 is returned.
                if (simpleQueryForLong2 * simpleQueryForLong >= config.maxStorageBytes) {
                    store.recordLogEventDropped(
                        1L,
                        cacheFull,
                        transportName,
                    )
                    return -1L
                }
                // Destination rows are shared: an existing transport_contexts row is reused,
                // otherwise one is inserted with next_request_ms 0 and, when present, extras
                // Base64-encoded with default flags.
                val existingId = SqlEventStore.findTransportContextId(database, context)
                val contextId: Long
                if (existingId != null) {
                    contextId = existingId
                } else {
                    val contentValues = ContentValues()
                    contentValues.put("backend_name", context.backendName)
                    contentValues.put("priority", PriorityCodes.toCode(context.priority))
                    contentValues.put("next_request_ms", 0)
                    val extras = context.extras
                    if (extras != null) {
                        contentValues.put(
                            "extras",
                            Base64.encodeToString(
                                extras,
                                0,
                            ),
                        )
                    }
                    contextId = database.insert("transport_contexts", null, contentValues)
                }
                val blobLimit = config.maxInlineBlobSize
                val bytes = payload.bytes
                // Payloads up to maxInlineBlobSize bytes are stored in the events row; larger ones
                // get an empty inline payload and are split into event_payloads rows.
                val z = bytes.size <= blobLimit
                val contentValues2 = ContentValues()
                contentValues2.put("context_id", contextId)
                contentValues2.put("transport_name", transportName)
                contentValues2.put("timestamp_ms", record.eventMillis)
                contentValues2.put("uptime_ms", record.uptimeMillis)
                contentValues2.put("payload_encoding", payload.encoding.name)
                contentValues2.put("code", record.code)
                contentValues2.put("num_attempts", 0)
                contentValues2.put("inline", z)
                contentValues2.put("payload", if (z) bytes else ByteArray(0))
                contentValues2.put("product_id", record.productId)
                contentValues2.put("pseudonymous_id", record.pseudonymousId)
                contentValues2.put("experiment_ids_clear_blob", record.clearExperimentIds)
                contentValues2.put("experiment_ids_encrypted_blob", record.encryptedExperimentIds)
                val insert = database.insert("events", null, contentValues2)
                if (!z) {
                    // Splits into ceil(size / limit) chunks numbered from 1. With a 200-byte
                    // payload and a limit of 80 that is 3 chunks covering [0,80), [80,160) and
                    // [160,200), the last one shorter; mode 12 reassembles them by sequence_num.
                    val ceil = Math.ceil(bytes.size.toDouble() / blobLimit.toDouble()).toInt()
                    for (i2 in 1..ceil) {
                        val copyOfRange = Arrays.copyOfRange(
                            bytes,
                            (i2 - 1) * blobLimit,
                            Math.min(i2 * blobLimit, bytes.size),
                        )
                        val contentValues3 = ContentValues()
                        contentValues3.put("event_id", insert)
                        contentValues3.put("sequence_num", i2)
                        contentValues3.put("bytes", copyOfRange)
                        database.insert("event_payloads", null, contentValues3)
                    }
                }
                val map = record.metadata
                // Each metadata entry becomes its own event_metadata row keyed by the new event
                // id.
                for (str in Collections.unmodifiableMap(map).keys) {
                    val str2 = Collections.unmodifiableMap(map)[str]
                    val contentValues4 = ContentValues()
                    contentValues4.put("event_id", insert)
                    contentValues4.put("name", str as String?)
                    contentValues4.put("value", str2 as String?)
                    database.insert("event_metadata", null, contentValues4)
                }
                return insert
            }

            else -> {
                // Builds a DropMetricsReport: input is a cursor of (source name, reason code,
                // count) rows, first collects the counts per source, and second is the builder
                // that gets filled.
                val store = owner as SqlEventStore
                val sources = first as HashMap<String?, MutableList<Any?>>
                val builder = second as MetricsBuilder
                val cursor = input as Cursor
                val unknownReason = DropReason.REASON_UNKNOWN
                while (cursor.moveToNext()) {
                    val name = cursor.getString(0)
                    val code = cursor.getInt(1)
                    var reason = DropReason.REASON_UNKNOWN
                    // Codes 0 to 6 map to fixed reasons; any other code is logged and counted as
                    // REASON_UNKNOWN instead of failing.
                    if (code == 0) {
                        reason = unknownReason
                    } else if (code == 1) {
                        reason = DropReason.MESSAGE_TOO_OLD
                    } else if (code == 2) {
                        reason = cacheFull
                    } else if (code == 3) {
                        reason = DropReason.PAYLOAD_TOO_BIG
                    } else if (code == 4) {
                        reason = DropReason.MAX_RETRIES_REACHED
                    } else if (code == 5) {
                        reason = DropReason.INVALID_PAYLOD
                    } else if (code == 6) {
                        reason = DropReason.SERVER_ERROR
                    } else {
                        com.google.android.play.core.appupdate.b_2.k(
                            "SQLiteEventStore",
                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                            code,
                        )
                    }
                    val count = cursor.getLong(2)
                    // Rows with the same source name share one list, so a source with drops for
                    // two reasons gets two DropCount entries.
                    if (!sources.containsKey(name)) {
                        sources[name] = ArrayList<Any?>()
                    }
                    sources[name]!!.add(DropCount(count, reason))
                }
                // Each source becomes a SourceDropLog with a read-only view of its list, appended
                // to the builder's log sources in map iteration order.
                for (entry in sources.entries) {
                    val defaultValue = SourceDropLog.DEFAULT_VALUE
                    ArrayList<Any?>()
                    val key = entry.key
                    val unmodifiableList = Collections.unmodifiableList(entry.value)
                    (builder.logSources as ArrayList<Any?>).add(
                        SourceDropLog(
                            key,
                            unmodifiableList,
                        ),
                    )
                }
                // The reporting period comes from a nested transaction keyed by the current clock
                // time.
                val now = store.clock.currentTime()
                val query = ReportingPeriodQuery(now)
                builder.period = store.inTransaction(query) as ReportingPeriod?
                val simpleQueryForLong3 = store.database().compileStatement(
                    "PRAGMA page_count",
                ).simpleQueryForLong()
                val simpleQueryForLong4 =
                    store.database().compileStatement("PRAGMA page_size").simpleQueryForLong()
                // Current size is computed as in mode 13 and reported against
                // StoreConfig.DEFAULT's maxStorageBytes.
                val maxBytes = StoreConfig.DEFAULT.maxStorageBytes
                val usage = StorageUsage(simpleQueryForLong4 * simpleQueryForLong3, maxBytes)
                builder.storageSummary = StorageSummary(usage)
                builder.appNamespace = store.namespaceProvider.get() as String?
                return DropMetricsReport(
                    builder.period as ReportingPeriod?,
                    Collections.unmodifiableList(builder.logSources as ArrayList<Any?>),
                    builder.storageSummary as StorageSummary?,
                    builder.appNamespace as String?,
                )
            }
        }
    }

    /**
     * Persists one event for a destination and then asks the work scheduler to run delivery for
     * that destination; returns null. The debug message is built only when the tag is loggable at
     * level 3, which is Log.DEBUG.
     */
    override fun execute(): Any? {
        val scheduler = owner as EventScheduler
        val first = this.first as DestinationContext
        val second = this.second as EventRecord
        val store = scheduler.store as SqlEventStore
        val priority = first.priority
        val transportName = second.transportName
        val tag = "TRuntime.".plus("SQLiteEventStore")
        if (Log.isLoggable(
                tag,
                3,
            )
        ) {
            val message = StringBuilder(
                "Storing event with priority=",
            )
            message.append(priority)
            message.append(", name=")
            message.append(transportName)
            message.append(" for destination ")
            message.append(first.backendName)
            Log.d(tag, message.toString())
        }
        // The mode-13 instance takes the record as first and the destination as second, the
        // reverse of this instance's fields. Storing comes before scheduling so the scheduled work
        // can find the event; a store-full result of -1 is not checked and scheduling still
        // happens.
        store.inTransaction(
            TaskDispatcher(
                store,
                second,
                first,
                13,
            ),
        )
        scheduler.workScheduler.schedule(
            first,
            1,
            false,
        )
        return null
    }

    /**
     * Hands the stored config, activity and view model, plus the finished task, to
     * RemoteConfigViewModel.onFetchComplete.
     */
    override fun onComplete(task: Task<Any?>) {
        RemoteConfigViewModel.onFetchComplete(
            owner as FirebaseRemoteConfig?,
            first as Activity?,
            second as RemoteConfigViewModel?,
            task,
        )
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        com.applovin.impl.privacy.cmp.a_2.d(
            owner as com.applovin.impl.privacy.cmp.a_2?,
            first as com.applovin.impl.privacy.cmp.a_2.a_3?,
            second as FormError?,
            formError,
        )
    }

    override fun onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a_2.c(
            owner as com.applovin.impl.privacy.cmp.a_2?,
            first as Activity?,
            second as com.applovin.impl.privacy.cmp.a_2.a_3?,
        )
    }

    /**
     * Starts the loader's LoadTimeoutTimer, logs the hash of any previously preloaded ad (0 when
     * none), attaches a paid-event listener, and hands the new ad to the stored action through
     * RunnableDispatcher2 mode 5 on the main thread after 100 ms.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val fragment = owner as NativeAdLoader
        val activity = first as Activity
        val multiActionFunction = second as MultiActionFunction
        (fragment.tintMode as LoadTimeoutTimer).start()
        val preloadedAd = fragment.view as NativeAd?
        Log.d(
            "REMOTEX_Native",
            ".forNativeAd()_preloadNative: ${preloadedAd?.hashCode() ?: 0}",
        )
        nativeAd.setOnPaidEventListener(NativeAdPaidListener(nativeAd, activity, 1))
        Handler(Looper.getMainLooper()).postDelayed(
            RunnableDispatcher2(5, multiActionFunction, nativeAd),
            100L,
        )
    }

    override fun onSuccess(result: Any?) {
        RolloutsStateSubscriptionsHandler.a(
            owner as RolloutsStateSubscriptionsHandler?,
            first as Task<*>?,
            second as RolloutsStateSubscriber?,
            result as ConfigContainer?,
        )
    }

    /**
     * Mode 7 goes to CrashlyticsTasks.a, mode 8 to FirebaseRemoteConfig.i, any other mode to
     * ConfigRealtimeHttpClient.b; the returned value becomes the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (mode) {
            7 -> CrashlyticsTasks.a(
                owner as TaskCompletionSource<*>?,
                first as AtomicBoolean?,
                second as CancellationTokenSource?,
                task,
            )
            8 -> FirebaseRemoteConfig.i(
                owner as FirebaseRemoteConfig?,
                first as Task<*>?,
                second as Task<*>?,
                task,
            )
            else -> ConfigRealtimeHttpClient.b(
                owner as ConfigRealtimeHttpClient?,
                first as Task<*>?,
                second as Task<*>?,
                task,
            )
        }
    }
}
