/*
 * Implements a set of unrelated library callbacks in one class: each callback casts b to the
 * target type it needs, and in the callbacks that serve several roles, the code in a picks the
 * branch. A mismatch between a and the runtime type of b surfaces as a ClassCastException at call
 * time. The heaviest part is execute, where every branch runs its SQLite work inside a transaction
 * that is marked successful only after all of its statements succeed.
 */
package com.unity3d.ads.adplayer

import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.activity.result.ActivityResult
import assembly.MetricsBuilder
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.TrackOutput
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnSuccessListener
import com.unity3d.services.core.webview.WebView
import com.alrilio.allvideodownloaderxenstudio.activities.FeedbackActivity
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import handlers.ResultHandler
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import androidx.media3.common.util.ListenerSet
import mainscreen.MainSuccessHandler
import androidx.core.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import messages.Message
import metrics.DropMetricsReport
import metrics.DropReason
import net.premiumads.sdk.admob.PremiumRewardedAd
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import okhttp3.Call
import okhttp3.EventListener
import persistence.SqlEventStore
import playback.MediaInfo
import playback.PlayerListener
import playback.PlayerState
import playback.Tracks
import player.PlayerCallback
import codes.PriorityCodes
import androidx.activity.result.ActivityResultCallback
import scheduling.MetricsUploader
import scheduling.WorkInitializer
import splashscreen.SplashSuccessHandler
import subtitles.Cues
import synchronization.CriticalSection
import transport.DestinationContext
import org.jsoup.select.NodeVisitor
import viewcompat.InsetsListener
import viewcompat.WindowInsetsData

/**
 * Shared implementation of several callbacks; [a] selects the behavior and [b] holds its target.
 */
class a_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : InsetsListener, CriticalSection, OnUserEarnedRewardListener,
    EventListener.Factory, Consumer<Any>, ActivityResultCallback<Any?>, OnSuccessListener<Any?>, NodeVisitor, ListenerSet.Event<Any>,
    ObjectConstructor<Any?>, ReorderingBufferQueue.OutputConsumer {

    override fun consume(timeUs: Long, data: ParsableByteArray) {
        // b must be an Array<TrackOutput>; the timestamp and payload are passed unchanged to
        // CeaUtil.consume together with those outputs.
        CeaUtil.consume(timeUs, data, b as Array<TrackOutput>)
    }

    override fun accept(message: Any) {
        (b as ResultHandler).handle(message as Message)
    }

    override fun construct(): Any? {
        return when (a) {
            17 -> {
                val constructor = b as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    // The constructor's string form is put in the message so the failing type can
                    // be identified from the exception alone.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // Passing targetException rather than e makes the cause the exception the
                    // constructor itself threw.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.targetException
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
            else -> {
                val type = b as java.lang.Class<*>
                try {
                    // Allocates the instance without running any constructor, so its fields keep
                    // their default values.
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
        }
    }

    override fun create(call: Call): EventListener {
        // Every call gets the same EventListener instance in b; the call argument is not used.
        return b as EventListener
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        return when(a) {
            // Code 0 routes to AndroidWebViewContainer; every other code treats b as a WebView.
            0 -> AndroidWebViewContainer.b(b as AndroidWebViewContainer, view, insets)
            else -> WebView.a(b as WebView, view, insets)
        }
    }

    override fun invoke(listener: Any) {
        when(a) {
            // The !! asserts a non-null listener; a null one throws NullPointerException before
            // any callback runs.
            19 -> (listener as PlayerListener?)!!.onStateChanged(b as PlayerState)
            20 -> (listener as PlayerListener?)!!.onTracksChanged(b as Tracks)
            21 -> (listener as PlayerListener?)!!.onCues(b as Cues)
            // The state is read from the callback's player when the event is delivered, not when
            // this object was built.
            22 -> (listener as PlayerListener?)!!.onStateChanged((b as PlayerCallback).player.state)
            else -> (listener as PlayerListener?)!!.onMediaInfoChanged(b as MediaInfo)
        }
    }

    override fun head(node: Node, depth: Int) {
        (b as StringBuilder).run {
            // Appends raw text of text, data and comment nodes in visit order; elements and other
            // node kinds add nothing.
            when (node) {
                is TextNode -> append(node.getWholeText())
                is DataNode -> append(node.getWholeData())
                is Comment -> append(node.getData())
            }
        }
    }

    override fun execute(): Any? {
        when(a) {
            3 -> {
                val store = b as SqlEventStore
                // The builder and map start empty and are filled by the cursor callback, whose
                // return value is cast to DropMetricsReport.
                val metricsBuilder = MetricsBuilder()
                metricsBuilder.period = null
                metricsBuilder.logSources = ArrayList<Any>()
                metricsBuilder.storageSummary = null
                metricsBuilder.appNamespace = ""
                val map = HashMap<Any, Any>()
                val database = store.database()
                database.beginTransaction()
                val metrics = try {
                    val result = SqlEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        ads.TaskDispatcher(store, map, metricsBuilder, 14)
                    ) as DropMetricsReport
                    // Reached only if the cursor callback returns normally; if it throws,
                    // endTransaction runs without this flag and the transaction rolls back.
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            2 -> {
                val store = (b as MetricsUploader).eventStore as SqlEventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    // The delete and the timestamp update share one transaction, so either both
                    // take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                            store.clock.currentTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            4 -> {
                val store = b as SqlEventStore
                val lastCallTimeStampMs = store.clock.currentTime()
                // Cutoff for old events: with a current time of 1_000_000 ms and a cleanupAge of
                // 600_000 ms, events stamped before 400_000 ms are removed.
                val timeToKeep = lastCallTimeStampMs - store.config.cleanupAge
                val database = store.database()
                database.beginTransaction()
                val deleted = try {
                    val selectionArgs = arrayOf(timeToKeep.toString())
                    // Counts are taken per transport before the delete, inside the same
                    // transaction, so the recorded drop counts match the rows deleted.
                    database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectionArgs
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val backendName = cursor.getString(1)
                            store.recordLogEventDropped(count.toLong(), DropReason.MESSAGE_TOO_OLD, backendName)
                        }
                    }
                    // Returns the number of rows deleted, which becomes the result of execute.
                    val result = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            else -> {
                val workInitializer = b as WorkInitializer
                val database = (workInitializer.store as SqlEventStore).database()
                database.beginTransaction()
                val contexts = try {
                    // The join keeps only contexts with at least one event; distinct collapses a
                    // context with many events into one row.
                    val list = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ).use { cursor ->
                        val result = ArrayList<DestinationContext>()
                        while (cursor.moveToNext()) {
                            val builder = DestinationContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            builder.priority = PriorityCodes.fromCode(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // A null extras column stays null; otherwise the text is
                            // Base64-decoded with flag 0.
                            builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                            result.add(builder.build())
                        }
                        result
                    }
                    database.setTransactionSuccessful()
                    list
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after the transaction has ended, so the database is not held
                // while jobs are scheduled.
                for (context in contexts) {
                    workInitializer.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when(a) {
            10 -> {
                val feedbackActivity = b as FeedbackActivity
                val uri = result as Uri?
                if (uri != null) {
                    val imageUriAdapter = feedbackActivity.adapter
                    if (imageUriAdapter != null) {
                        // A null adapter or list skips the add, and the second lookup then skips
                        // the notification as well.
                        imageUriAdapter.itemModelArrayList?.add(uri)
                    }
                    val imageUriAdapter2 = feedbackActivity.adapter
                    if (imageUriAdapter2 != null) {
                        val uris = imageUriAdapter2.itemModelArrayList
                        if (uris != null) {
                            // The new item is the last one: if the list grows from 2 to 3 entries,
                            // position 2 is reported as inserted.
                            imageUriAdapter2.notifyItemInserted(uris.size - 1)
                        }
                    }
                }
            }
            11 -> {
                val linkPasteDownloadActivity = b as LinkPasteDownloadActivity
                // The activity result is cast but not used; the permission check always runs with
                // a null argument.
                val activityResult = result as ActivityResult?
                linkPasteDownloadActivity.checkForThePermission(null)
            }
            else -> {
                val reelsActivity = b as ReelsActivity
                val activityResult = result as ActivityResult?
                reelsActivity.checkPermission(null)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when(a) {
            12 -> {
                val successHandler = b as MainSuccessHandler
                // Code 12 sends the result to the main screen handler; every other code sends it
                // to the splash screen handler.
                successHandler.invoke(result)
            }
            else -> {
                val successHandler = b as SplashSuccessHandler
                successHandler.invoke(result)
            }
        }
    }

    override fun onUserEarnedReward(p0: RewardItem) {
        val pair = b as PremiumRewardedAd
        // When c is null, the reward is not forwarded anywhere.
        pair.c?.onUserEarnedReward(p0)
    }
}
