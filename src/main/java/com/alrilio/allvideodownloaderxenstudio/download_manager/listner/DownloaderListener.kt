/*
 * Receives OkDownload task callbacks and turns the end of each task into notifications, stored
 * progress rows, file renames and media scans. taskEnd maps the end cause to an action, writes a
 * status string into the task's private tag map by reflection, and calls updateTaskProgressMsg.
 * That method routes by message: a connection error retries or shows a paused state and polls
 * every 5 seconds, "Paused" is handled after a delay, and other messages save progress and update
 * the notification on the IO dispatcher. updateNotification acts only on "Completed": it moves the
 * file out of temp storage and shows a one-time popup through notification(). Context,
 * notification manager, builder and remote views are held as mutable state set through setters,
 * and paths that need them do nothing while they are null.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.listner

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.FileProvider
import androidx.core.graphics.toColorInt
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator as TaskSpeed
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo as DownloadInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel as SpeedModel
import app.download.store.DownloadStore as TinyDB
import app.network.DownloadUtils
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.download_manager.ServiceHelper
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import com.alrilio.allvideodownloaderxenstudio.video_player.activities.VideoPlayerActivity
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.NotificationBuilder
import org.koin.core.component.KoinComponent
import java.io.File
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Extends OkDownload's speed-aware listener; the connection, block and progress callbacks are
 * empty or only log, so taskEnd is where results are acted on.
 */
open class DownloaderListener : DownloadListener4WithSpeed() , KoinComponent {

    /**
     * The shared instance is what the connection-error polling passes to updateTaskProgress, so
     * that path works on this singleton rather than on whichever instance received the callback.
     */
    companion object {
        /**
         * Exposed as a plain static field so Java code reaches the one shared listener without a
         * getter.
         */
        @JvmField
        val downloaderListener = DownloaderListener()

        /** Removes the download's notification [id] (posted from the service's handler). */
        @JvmStatic
        fun cancelNotification(manager: NotificationManager, id: Int) = manager.cancel(id)

        /** [dataRepository]'s value, made on first read (DownloaderResultSupplier mode 0). */
        @JvmStatic
        fun createLazyValue(listener: DownloaderListener): DataRepository = listener.getKoin().get()

        /** [tinyDB]'s value, made on first read (DownloaderResultSupplier's other mode). */
        @JvmStatic
        fun createDefaultLazyValue(listener: DownloaderListener): TinyDB = listener.getKoin().get()

    }


    /**
     * Resolved through Koin on first access, so Koin must be started before any path touches it;
     * the cast lets the supplier be passed as lazy's initializer.
     */
    @Suppress("UNCHECKED_CAST")
    val dataRepository: DataRepository by lazy(DownloaderResultSupplier(this, 0) as () -> DataRepository)
    /**
     * Read by downloadFilePath for the saved "downloadLocation" preference and by
     * updateNotification for the per-id domain string.
     */
    @Suppress("UNCHECKED_CAST")
    val tinyDB: TinyDB by lazy(DownloaderResultSupplier(this, 1) as () -> TinyDB)

    /**
     * Main-looper handler onto which each Timer tick of the connection-error polling is posted, so
     * updateTaskProgress runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Delays the completion cleanup in taskEnd by 3 seconds.
     */
    private val completedHandler = Handler(Looper.getMainLooper())
    /**
     * Schedules removal of the completion popup; notification() clears its pending callbacks
     * before posting a new one.
     */
    private val handlerPopUp = Handler(Looper.getMainLooper())
    private val runnable = Runnable {
    }
    /**
     * Replaced on every popup so that handlerPopUp.removeCallbacks can drop the last scheduled
     * removal.
     */
    private var runnablePopUp = Runnable {
    }

    /**
     * While null, the network retry check is skipped, notification() does nothing and the
     * completed path of updateNotification stops after recording the id.
     */
    private var context: Context? = null
    /**
     * Used only by the completed layout in updateNotification.
     */
    private var remoteViews: RemoteViews? = null

    /**
     * Supplied through the setter; every use is a safe call, so notifications are silently skipped
     * until it is set.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Supplied through the setter; its build result is posted under the task id, and nothing is
     * posted while it is null.
     */
    private var notificationBuilder: NotificationBuilder? = null

    /**
     * Routes a status message for a task, where str is the status text and str2 the speed text
     * passed in from taskEnd. "Connection error!" and "Paused" return early on their own paths,
     * and any other message saves progress and schedules a notification update.
     */
    fun updateTaskProgressMsg(downloadTask: DownloadTask, str: String, str2: String) {
        Log.d("Update_Notification123", "updateTaskProgressMsg: ${downloadTask.info}")
        Log.d("Track_Donwnload_in_service1", "updateTaskProgressMsgListner: $str")
        val info = downloadTask.info

        try {
            // A missing filename throws here and is swallowed by the catch at the end, so such a
            // task gets no update at all.
            val fileName = downloadTask.filename ?: throw IllegalArgumentException("Filename cannot be null")
            // Audio (.m4a) tasks lose their notification, but processing continues below.
            if (fileName.contains(".m4a")) removeNotification(downloadTask.id ?: 0)
            // Without breakpoint info nothing is saved or shown.
            if (info != null) {
                when (str) {
                    "Connection error!" -> {
                        // With no context the network check is skipped and the paused handling
                        // below runs.
                        context?.let {
                            // If the network is back, the task is handled after 1 second and the
                            // method returns, skipping the paused display and the polling.
                            if (DownloadUtils.isNetworkAvailable(it)) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    handleDownloadTask(info, downloadTask)
                                }, 1000)
                                return
                            }
                        }
                        // Show the task as paused after a short delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The i2 value of 5 matches no progress-bar branch in
                            // updateNotification.
                            updateNotification(
                                info.totalOffset,
                                info.totalLength,
                                "Paused",
                                downloadTask.id ?: 0,
                                downloadTask.filename,
                                5,
                                str2,
                                0L,
                                0L
                            )
                        }, 500)

                        // Update downloading status
                        info.filename?.let { filename ->
                            if (info.totalLength > 0) {
                                // Strips only the last extension, e.g. "clip.part.mp4" gives
                                // "clip.part", and a name with no dot stays whole.
                                val title = filename.substringBeforeLast(".", filename)
                                // The row is saved with status "NoInternet" instead of the
                                // incoming message.
                                downloadTask.file?.absolutePath?.let { path ->
                                    dataRepository.updateDownloadingVideoInProgress(title, info.totalOffset, "NoInternet", path, false)
                                }
                            }
                        }

                        // Poll the task every 5 seconds until it is completed
                        val timer = Timer()
                        // Starts at once and repeats every 5000 ms on the Timer's own thread. The
                        // timer is handed to updateTaskProgress so that it can cancel itself once
                        // the task reports complete.
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                handler.post {
                                    updateTaskProgress(downloaderListener, downloadTask, timer)
                                }
                            }
                        }, 0, 5000)
                        // Returns so the generic progress write below does not overwrite the
                        // "NoInternet" status.
                        return
                    }
                    "Paused" -> {
                        // Together with the delay inside handlePausedState, the paused action runs
                        // about 1 second after this call.
                        Handler(Looper.getMainLooper()).postDelayed({
                            handlePausedState(this@DownloaderListener, info, downloadTask, str2)
                        }, 500)
                        return
                    }
                }

                // For any other message the row is saved with that message as its status, but only
                // when the total length is known. A length of 0 skips the write.
                downloadTask.filename?.let { filename ->
                    if (info.totalLength > 0) {
                        val title = filename.substringBeforeLast(".", filename)
                        downloadTask.file?.absolutePath?.let { path ->
                            dataRepository.updateDownloadingVideoInProgress(title, info.totalOffset, str, path, false)
                        }
                    }
                }

                // Runs on the main dispatcher; the suspend overload then moves the notification
                // and database work onto IO.
                GlobalScope.launch(Dispatchers.Main) {
                    val totalLength = info.totalLength
                    val filename = downloadTask.filename
                    val filePath = downloadFilePath("/$filename")
                    updateTaskProgressMsg(
                        this@DownloaderListener,
                        downloadTask,
                        str,
                        info,
                        totalLength,
                        filename,
                        filePath,
                        info,
                        str2
                    )
                }
            }
        }
        catch (e: Exception) {
        }
    }
    /**
     * Updates the notification and the stored progress on the IO dispatcher. str is passed both as
     * the status and as the text slot (str3) of updateNotification, again with i2 of 5.
     */
    suspend fun updateTaskProgressMsg(downloaderListener: DownloaderListener, downloadTask: DownloadTask, str: String, info: DownloadInfo, totalLength: Long, filename: String?, filePath: File, status: DownloadInfo, str2: String) {
        Log.d("Update_Notification123", "updateTaskProgressMsg1: $str")
        // Update the notification and the stored progress off the main thread
        withContext(Dispatchers.IO) {
            downloaderListener.updateNotification(
                info.totalOffset,
                info.totalLength,
                str,
                downloadTask.id ?: 0,
                downloadTask.filename,
                5,
                str,
                0L,
                0L
            )
            // Uses the same title rule as the non-suspend path (the text before the last dot), and
            // writes only when the total length is above 0.
            info.filename?.let { name ->
                if (info.totalLength > 0) {
                    val title = name.substringBeforeLast(".", name)
                    downloadTask.file?.absolutePath?.let { path ->
                        downloaderListener.dataRepository.updateDownloadingVideoInProgress(title, info.totalOffset, str, path, false)
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
        }
    }

    fun DownloaderListener.updateTaskProgressMsg(downloadTask: DownloadTask) {
        val j = downloadTask.info?.totalOffset ?: 0L
        val d = (j * 100) / (downloadTask.info?.totalLength?.takeIf { it != 0L } ?: 1L)
    }


    /**
     * Only logs; block completion is not used to update any state.
     */
    override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: TaskSpeed) {

        Log.d("Update_Notification123", "blockEnd: ")

        Log.d("Update_Notification", "blockEnd: ")
    }

    /**
     * Upper-cases the first character with the default locale, e.g. "video" gives "Video". An
     * empty string makes substring throw, and the catch returns it unchanged.
     */
    fun capitalizeString(str: String): String {
        return try {
            str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)
        } catch (e: Exception) {
            e.printStackTrace()
            str
        }
    }


    /**
     * Empty overrides required by the abstract listener; connection events are not used.
     */
    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {

    }

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {

    }
    /**
     * The base directory comes from the saved "downloadLocation" preference, or an empty string if
     * none is saved, using getDownloadDirectory below API 30 and getDownloadDirectoryOrDefault
     * from API 30. str is appended as is, so it must start with "/", e.g. "/clip.mp4" gives
     * "<dir>/clip.mp4".
     */
    fun downloadFilePath(str: String): File = File(
        (if (Build.VERSION.SDK_INT < 30)
            DownloadUtils.getDownloadDirectory(tinyDB.prefs.getString("downloadLocation", "") ?: "").absolutePath
        else
            DownloadUtils.getDownloadDirectoryOrDefault(tinyDB.prefs.getString("downloadLocation", "") ?: "").absolutePath) + str
    )

    /**
     * These getters and the setters below expose the handlers, runnables and notification objects
     * as Java-style accessors.
     */
    fun getCompletedHandler(): Handler {
        return completedHandler
    }

    fun getContext(): Context? {
        return context
    }

    fun getHandler(): Handler {
        return handler
    }

    fun getHandlerPopUp(): Handler {
        return handlerPopUp
    }

    fun getNotificationBuilder(): NotificationBuilder? {
        return notificationBuilder
    }

    fun getNotificationManager(): NotificationManager? {
        return notificationManager
    }

    fun getRemoteViews(): RemoteViews? {
        return remoteViews
    }

    fun getRunnable(): Runnable {
        return runnable
    }

    fun getRunnablePopUp(): Runnable {
        return runnablePopUp
    }

    /**
     * Called 1 second after a connection error when the network is available. It sets the task's
     * tag to its current value, then removes the tag keyed by the task id while holding the task's
     * monitor, since this inside with refers to the task.
     */
    fun handleDownloadTask(info: DownloadInfo, downloadTask: DownloadTask) {
        with(downloadTask) {
            setTag(tag)
            id.let { taskId ->
                synchronized(this) {
                    removeTag(taskId)
                }
            }
        }
    }

    /**
     * Adds a second 500 ms delay before handlePausedStateAction runs.
     */
    fun handlePausedState(downloaderListener: DownloaderListener, info: DownloadInfo, downloadTask: DownloadTask, taskSpeed: String) {
        Handler(Looper.getMainLooper()).postDelayed({
            handlePausedStateAction(info, downloadTask)
        }, 500)
    }

    private fun handlePausedStateAction(info: DownloadInfo, downloadTask: DownloadTask) {
        info.totalOffset
        info.totalLength
        downloadTask.id
    }


    /**
     * Runs 3 seconds after a completed taskEnd. When a context is set and DownloadUtils reports
     * the service running, it invokes the service's removeItemAdvanceServiceId callback with the
     * task id. A null callback does nothing.
     */
    fun handleTaskCompletion(task: DownloadTask) {
        context?.let {
            if (DownloadUtils.isServiceRunning(it)) {
                DownloadManagerService.removeItemAdvanceServiceId?.let { removeItem ->
                    task.id?.let { taskId ->
                        removeItem.invoke(taskId)
                    }
                }
            }
        }
    }

    override fun infoReady(task: DownloadTask, info: DownloadInfo, fromBreakpoint: Boolean, model: SpeedModel) {

    }

    /**
     * Compares the downloaded offset with the total length. With no info both sides are null and
     * equal, so this returns true, and 0 of 0 also counts as complete, while 500 of 1000 does not.
     */
    fun DownloadTask.isCompleted(): Boolean {
        return info?.totalOffset == info?.totalLength
    }

    /**
     * Shows the "Download Completed" popup for file name str, with a thumbnail and a tap action.
     * It is posted under the fixed id 55555, so each new popup replaces the previous one.
     */
    fun notification(id: Int, str: String, bitmap: Bitmap?, file: File) {
        try {
            // Drops the removal scheduled by an earlier popup before this one is built.
            handlerPopUp.removeCallbacks(runnablePopUp)

            context?.let {
                // Takes the manager from the context rather than the injected field, so the popup
                // does not depend on setNotificationManager.
                val notificationManager =
                    it.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                val currentApiVersion = Build.VERSION.SDK_INT
                val groupLevel = "Syncing"
                val builder = NotificationBuilder(it, groupLevel)
                val contentIntent: PendingIntent

                builder.notification.icon = 2131231183
                builder.color = "#FBB308".toColorInt()
                builder.notification.tickerText = NotificationBuilder.limitCharSequenceLength("Download Completed")
                builder.contentTitle = NotificationBuilder.limitCharSequenceLength("Download Completed")
                builder.priority = 1
                builder.setFlag(2, false)

                // Custom layout setup
                val customLayout = RemoteViews(it.packageName, 2131558613)
                // The pattern mixes a 24-hour hour with an AM/PM marker, e.g. " - 14:05 PM".
                val currentTime = SimpleDateFormat("HH:mm a", Locale.getDefault()).format(Date())
                
                // On API 31 (S) and above one view of the custom layout is hidden.
                if (currentApiVersion >= Build.VERSION_CODES.S) {
                    customLayout.setViewVisibility(2131362884, View.GONE)
                }
                customLayout.setTextViewText(2131362883, " - $currentTime")
                customLayout.setTextViewText(2131362882, "Download Completed")
                // Shows the name without its last extension, capitalized, e.g. "clip.mp4" gives
                // "Clip".
                customLayout.setTextViewText(2131362881, capitalizeString(str.substringBeforeLast(".", str)))
                // The play view is shown unless the name ends in ".jpg", checked
                // case-insensitively.
                customLayout.setViewVisibility(2131362885, if(!str.endsWith(".jpg", true)) View.VISIBLE else View.GONE)

                // Set bitmap with proper scaling
                try {
                    if (bitmap == null) {
                        customLayout.setImageViewResource(2131362887, 2131231141)
                    } else {
                        var bitmapToUse = bitmap
                        val width = bitmap.width
                        val height = bitmap.height
                        // Scales so the longer side is at most 256 px while keeping the aspect
                        // ratio, e.g. 1920x1080 becomes 256x144. A side that rounds to 0, as with
                        // 4000x10, is clamped to 1.
                        val maxDimension = maxOf(width, height)

                        if (maxDimension > 256) {
                            val scaleFactor = 256.0f / maxDimension
                            val newWidth = (width * scaleFactor).toInt()
                            val newHeight = (height * scaleFactor).toInt()

                            bitmapToUse = Bitmap.createScaledBitmap(
                                bitmap,
                                if (newWidth < 1) 1 else newWidth,
                                if (newHeight < 1) 1 else newHeight,
                                true
                            )
                        }

                        customLayout.setImageViewBitmap(2131362887, bitmapToUse!!)
                    }
                } catch (e: Exception) {
                    Log.e("notification", "Exception setting image: $e")
                }

                // Set up click intents
                val clickIntent = Intent(it, VideoPlayerActivity::class.java).apply {
                    putExtra("path", file.absolutePath)
                    putExtra("id", id.toString())
                    putExtra("show_share", true)
                }

                // The request code is taken from the current time so that each call gets its own
                // PendingIntent instead of updating the extras of an earlier matching one.
                val clickPendingIntent = PendingIntent.getActivity(
                    it, System.currentTimeMillis().toInt(),
                    clickIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                customLayout.setOnClickPendingIntent(2131362885, clickPendingIntent)

                val mainIntent = Intent(it, MainActivity::class.java).apply {
                    putExtra("percentage", 100)
                }

                contentIntent = PendingIntent.getActivity(
                    it, System.currentTimeMillis().toInt(),
                    mainIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                builder.notification.contentView = customLayout
                // Images open MainActivity when the popup is tapped, and all other files open the
                // player.
                builder.contentIntent = if(str.endsWith(".jpg", true)) {
                    contentIntent
                } else {
                    clickPendingIntent
                }

                // Create notification channel
                val importance = NotificationManager.IMPORTANCE_HIGH
                // Created before posting on every call; the channel id is the same "Syncing" group
                // string given to the builder.
                val channel = NotificationChannel(groupLevel, "Download Notifications", importance).apply {
                    enableVibration(false)
                    setLockscreenVisibility(1) // Show on lock screen
                }

                notificationManager?.createNotificationChannel(channel)

                // Show notification
                val notification = builder.build()
                notificationManager?.notify(55555, notification)

                // Set runnable to remove notification after delay
                runnablePopUp = Runnable { notificationManager?.cancel(id) }
                handlerPopUp.postDelayed(runnablePopUp, 6000)

            }
        } catch (e: Exception) {
            // Any failure while building or posting is logged and the popup is skipped.
            Log.e("notification", "Exception: $e")
        }
    }

    /**
     * Progress callbacks only log; the notification is not refreshed from byte progress here.
     */
    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: TaskSpeed) {
        Log.d("Update_Notification", "progress: $currentOffset - $taskSpeed")
        Log.d("Track_Donwnload_in_service1Listner", "progress: $currentOffset " )
    }

    override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: TaskSpeed) {

        Log.d("Update_Notification123", "progressBlock: $currentBlockOffset - $blockSpeed - $blockIndex")

        Log.d("Update_Notification", "progressBlock: $currentBlockOffset - $blockSpeed")
    }

    /**
     * Does nothing while no manager has been set.
     */
    fun removeNotification(id: Int) {
        notificationManager?.cancel(id)
    }

    /**
     * Strips "_adv_video_x" from the base name and renames the file in the same folder with the
     * given extension, e.g. "clip_adv_video_x.jpg" becomes "clip.jpg". The new path is then
     * scanned with mimeType. The rename result is ignored, and a missing file or parent returns
     * early.
     */
    fun renameAndScanFile(task: DownloadTask, extension: String, mimeType: String) {
        val file = task.file ?: return
        val parent = file.parent ?: return
        val title = file.nameWithoutExtension.replace("_adv_video_x", "")
        renameFile(file, File(parent, title + extension))
        MediaScannerConnection.scanFile(context?.applicationContext, arrayOf("$parent/$title$extension"), arrayOf(mimeType), null)
        GlobalScope.launch(Dispatchers.Main) {
        }
    }


    /**
     * Returns false when the source is missing or the platform rename fails.
     */
    fun renameFile(file: File, newFile: File): Boolean {
        return file.exists() && file.renameTo(newFile)
    }


    /**
     * Must be set before the callbacks arrive, because most paths check this context first.
     */
    fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * Writes status into slot 0 of the task's private keyTagMap through reflection, without taking
     * the task lock and without creating the map. Only the two reflection exceptions are caught.
     */
    fun setKeyTagMap(task: DownloadTask, status: String) {
        try {
            // Field "p" holds the task's tag map
            val speedTagMapField: Field = DownloadTask::class.java.getDeclaredField("keyTagMap")
            speedTagMapField.isAccessible = true

            // Get the current tags
            @Suppress("UNCHECKED_CAST")
            val speedTagMap = speedTagMapField.get(task) as SparseArray<Any>

            speedTagMap.put(0, status)

        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }


    /**
     * Plain setters for the shared notification state used by updateNotification and
     * removeNotification.
     */
    fun setNotificationBuilder(notificationBuilder: NotificationBuilder?) {
        this.notificationBuilder = notificationBuilder
    }

    fun setNotificationManager(notificationManager: NotificationManager?) {
        this.notificationManager = notificationManager
    }

    fun setRemoteViews(remoteViews: RemoteViews?) {
        this.remoteViews = remoteViews
    }

    fun setRunnablePopUp(runnablePopUp: Runnable) {
        this.runnablePopUp = runnablePopUp
    }

    /**
     * Turns each end cause into a notification and stored status. The mapping relies on EndCause
     * ordinal positions, so a reordered enum would route causes to the wrong branch, e.g.
     * COMPLETED at ordinal 0 maps to action 6.
     */
    override fun taskEnd(
        task: DownloadTask,
        cause: EndCause,
        exc: Exception?,
        taskSpeed: TaskSpeed
    ) {
        Log.d("Track_Donwnload_in_service1", "taskEndListner: ${cause.ordinal} ")
        val whatToDo = when (cause.ordinal) {
            2 -> 1 // tagged CANCELED
            1 -> 2 // tagged ERROR, reported as paused
            4 -> 3 // SAME_TASK_BUSY
            3 -> 4 // FILE_BUSY
            5 -> 5 // PRE_ALLOCATE_FAILED
            0 -> 6 // COMPLETED
            else -> 0
        }
            Log.d("Update_Notification123", "taskEnd:$whatToDo")

        // Any exception thrown synchronously by the branches is swallowed.
        try {
            when (whatToDo) {

                // Canceled
                1 -> {
                    // The canceled path first writes "CANCELED" under the task lock, creating the
                    // map if it is absent, and removes the notification. After 1 second it
                    // overwrites the status with "ERROR" and reports a connection error, so retry
                    // or paused polling follows.
                    synchronized(task) {
                        try {
                            val field = DownloadTask::class.java.getDeclaredField("keyTagMap")
                            field.isAccessible = true
                            @Suppress("UNCHECKED_CAST")
                            val tags = (field.get(task) as? SparseArray<Any>) ?: SparseArray<Any>().also { field.set(task, it) }
                            tags.put(0, "CANCELED")
                        } catch (e: NoSuchFieldException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }
                    }
                    task.id?.let { removeNotification(it) }
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The delayed work is skipped entirely if no context is set by then.
                        if (context != null) {
                            try {
                                setSpeedStatus(task, "ERROR")
                            } catch (e: NoSuchFieldException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                            updateTaskProgressMsg(task, "Connection error!", taskSpeed.speed()!!)
                        }
                    }, 1000)
                }
                // Error: mark the task and report it as paused
                2 -> {
                    // After 1 second the status becomes "ERROR", and the task is reported as
                    // "Paused" with its speed text. A null speed throws inside the posted
                    // runnable.
                    Handler(Looper.getMainLooper()).postDelayed({
                        setSpeedStatus(task, "ERROR")
                        val speed = requireNotNull(taskSpeed.speed()) { "Task speed must not be null" }
                        updateTaskProgressMsg(task, "Paused", speed)
                    }, 1000)
                }
                // Busy task error
                3 -> {
                    // These three failure causes store their status and report a message
                    // immediately, with no delay.
                    setSpeedStatus(task,"SAME_TASK_BUSY")
                    updateTaskProgressMsg(task, "In process", taskSpeed.speed()!!)
                }
                // File conflict error
                4 -> {
                    setSpeedStatus(task,"FILE_BUSY")
                    updateTaskProgressMsg(task, "Error! retry again", taskSpeed.speed()!!)
                }
                // Storage error
                5 -> {
                    setSpeedStatus(task,"PRE_ALLOCATE_FAILED")
                    updateTaskProgressMsg(task, "Device Storage full!", taskSpeed.speed()!!)
                }
                // Completed
                6 -> {
                    // Media files are renamed and scanned instead of going through the "Completed"
                    // notification route. The checks use case-sensitive contains, in order, so a
                    // name like "a.mp3.mp4" takes the .mp3 branch.
                    setSpeedStatus(task,"COMPLETED")
                    val filename = task.filename
                    when {
                        filename?.contains(".jpg", ignoreCase = false) == true -> {
                            renameAndScanFile(task, ".jpg", "image/jpg")
                        }
                        filename?.contains(".m4a", ignoreCase = false) == true -> {
                            renameAndScanFile(task, ".m4a", "audio/m4a")
                        }
                        filename?.contains(".mp3", ignoreCase = false) == true -> {
                            renameAndScanFile(task, ".mp3", "audio/mp3")
                        }
                        else -> {
                            GlobalScope.launch(Dispatchers.Main) {
                                updateTaskProgressMsg(task, "Completed", taskSpeed.speed())
                            }
                        }
                    }

                    completedHandler.removeCallbacksAndMessages(true)
                    // Posts the completion cleanup 3 seconds after the task ends.
                    completedHandler.postDelayed({
                        handleTaskCompletion(task)
                    }, 3000)
                }
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Under the task's monitor, reads the private keyTagMap by reflection, creates and stores an
     * empty SparseArray when it is null, and puts value at key 0. Reflection exceptions propagate
     * to the caller.
     */
    private fun setSpeedStatus(task: DownloadTask, value: String) {
        synchronized(task) {
            val speedTagField = DownloadTask::class.java.getDeclaredField("keyTagMap")
            speedTagField.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val speedTags = (speedTagField.get(task) as? SparseArray<Any>) ?: SparseArray<Any>().also { speedTagField.set(task, it) }
            speedTags.put(0, value)
        }
    }
    /**
     * Only logs; the start of a task does not change any state.
     */
    override fun taskStart(task: DownloadTask) {
        Log.d("Update_Notification123", "taskStart: ")
    }

    /**
     * j and j2 are the downloaded and total bytes, str the status, i the task and notification id,
     * str2 the file name, i2 selects the progress view, str3 extra text, and j3 and j4 the
     * progress value and its maximum.
     */
    fun updateNotification(
        j: Long,
        j2: Long,
        str: String?,
        i: Int,
        str2: String?,
        i2: Int,
        str3: String?,
        j3: Long,
        j4: Long
    ) {
        // Snapshot of the context used for the "Popular_CANCEL" service intent.
        val mContext = context
        var downloadFile: File? = null
        Log.d("Update_Notification123", "updateNotification3: $str3")
        try {
            // A null name or an .m4a file falls through to the else branch, which removes the
            // notification.
            if (str2 != null && !str2.contains(".m4a", false)) {
                val currentTime = SimpleDateFormat("HH:mm a", Locale.getDefault()).format(Date())
                val currentApiVersion = Build.VERSION.SDK_INT
                val customLayout = RemoteViews(this.context?.packageName, 2131558602)

                if(currentApiVersion >= Build.VERSION_CODES.S) {
                    customLayout.setViewVisibility(2131362707, View.GONE)
                }


                // Only "Completed" does any work; other statuses leave the current notification as
                // it is.
                if (str == "Completed") {
                    val companion = DownloadManagerService
                    Log.d(
                        "Update_Notification123",
                        "updateNotification: ${companion.notificationsPopupId.contains(i)}"
                    )
                    Log.d(
                        "Update_Notification123",
                        "notificationsPopupId: $i - ${companion.notificationsPopupId.contains(i)}"
                    )
                    // notificationsPopupId records ids already handled, so the popup and file move
                    // run once per id. The id is recorded even if the context turns out to be
                    // null.
                    if (!companion.notificationsPopupId.contains(i)) {
                        companion.notificationsPopupId.add(i)
                        Log.d("Update_Notification123", "context: $i - ${this.context}")
                        if (this.context != null) {
                            // Moves filesDir/temp_downloads/<name> into the download folder. The
                            // callback builds the final path, with ".jpg" files placed under
                            // "/Images/", and shows the popup.
                            DownloadUtils.moveFileToDownloads(File(AppClass.appContext?.filesDir, "temp_downloads/$str2")) {
                                try {
                                    val file1 = if (str2.endsWith(".jpg")) downloadFilePath("/Images/$str2") else downloadFilePath("/$str2")
                                    downloadFile = file1
                                    Log.d("Update_Notification123", "downloadFilePath: $downloadFile")
                                    try {
                                        // Names containing "Audio" skip the existence check and
                                        // thumbnail. Other files need to exist, and a failed
                                        // thumbnail leaves bitmap null, so notification() uses its
                                        // placeholder image.
                                        if (!str2.contains("Audio")) {
                                            Log.d("Update_Notification123", "updateNotification: Audio $str2")
                                            if (file1.exists()) {
                                                var bitmap: Bitmap? = null
                                                try {
                                                    bitmap = DownloadUtils.getVideoThumbnail(context!!, file1)
                                                    Log.d("Update_Notification123", "bitmap: $bitmap")
                                                } catch (e: Exception) {
                                                }
                                                notification(i, file1.name, bitmap, file1)
                                            }
                                        } else {
                                            Log.d("Update_Notification123", "generate_notification")
                                            notification(i, str2, null, file1)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Taken for any non-empty status, and ends in the return below.
                            if (str != "") {
                                // The key joins the id and " domain", e.g. id 7 reads "7 domain".
                                val domain = tinyDB.readString("$i domain")
                                // With "" as the fallback, a name without a dot shows an empty
                                // title here, unlike the other title lines.
                                customLayout.setTextViewText(2131362070, capitalizeString(str2.substringBeforeLast(".", "")))
                                customLayout.setTextViewText(2131362706, " - ")
                                // The layout is only built below API 30, and not on 26 or 27; on
                                // other versions nothing is posted before the return.
                                if (currentApiVersion < 30 && currentApiVersion != 26 && currentApiVersion != 27) {
                                    customLayout.setViewVisibility(2131362704, View.VISIBLE)
                                    customLayout.setViewVisibility(2131362771, View.GONE)
                                    // 0 to 3 pick one of four progress bars set to j3 of j4. 6
                                    // shows str3 and the "downloaded/total" size texts, and other
                                    // values set nothing.
                                    when (i2) {
                                        0 -> customLayout.setProgressBar(2131362765, j4.toInt(), j3.toInt(), false)
                                        1 -> customLayout.setProgressBar(2131362766, j4.toInt(), j3.toInt(), false)
                                        2 -> customLayout.setProgressBar(2131362767, j4.toInt(), j3.toInt(), false)
                                        3 -> customLayout.setProgressBar(2131362768, j4.toInt(), j3.toInt(), false)
                                        6 -> {
                                            customLayout.setTextViewText(2131362705, str3)
                                            customLayout.setTextViewText(2131362112, ServiceHelper.formatFileSize(j) + "/")
                                            customLayout.setTextViewText(2131362998, ServiceHelper.formatFileSize(j2))
                                        }
                                    }
                                    customLayout.setViewVisibility(2131362112, View.VISIBLE)
                                    customLayout.setViewVisibility(2131362703, View.GONE)
                                    val intent = Intent(this.context, MainActivity::class.java)
                                    intent.putExtra("percentage", "66")
                                    // FLAG_IMMUTABLE is passed from API 31, where a mutability
                                    // flag is required; earlier versions pass no flags.
                                    val activity = PendingIntent.getActivity(
                                        this.context,
                                        System.currentTimeMillis().toInt(),
                                        intent,
                                        if (currentApiVersion >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                                    )
                                    // The paused layout hides the size and speed texts and differs
                                    // from the downloading layout in passing false instead of true
                                    // to setFlag(2, ...).
                                    if (str == "Paused") {
                                        customLayout.setTextViewText(2131362071, "Downloading Paused...")
                                        customLayout.setViewVisibility(2131362112, View.GONE)
                                        customLayout.setViewVisibility(2131362705, View.GONE)
                                        customLayout.setTextViewText(2131362998, str)
                                        customLayout.setViewVisibility(2131362703, View.GONE)
                                        notificationBuilder?.apply {
                                            contentView = customLayout
                                            bigContentView = customLayout
                                            notification.`when` = 0L
                                            priority = -1
                                            silent = true
                                            setFlag(2, false)
                                            contentIntent = activity
                                        }
                                    } else {
                                        customLayout.setTextViewText(2131362071, "Video is Downloading...")
                                        customLayout.setViewVisibility(2131362998, View.VISIBLE)
                                        // Only for domain "popular", compared case-insensitively,
                                        // a cancel control is shown, using a different view from
                                        // API 31. Both cancel views send "Popular_CANCEL" with the
                                        // id as a string to the service.
                                        if (domain?.lowercase(Locale.ROOT) == "popular") {
                                            if (currentApiVersion >= 31) {
                                                customLayout.setViewVisibility(2131362759, View.VISIBLE)
                                            } else {
                                                customLayout.setViewVisibility(2131362758, View.VISIBLE)
                                                customLayout.setViewVisibility(2131362705, View.GONE)
                                            }
                                            val cancelIntent = Intent(mContext, DownloadManagerService::class.java)
                                            cancelIntent.action = "Popular_CANCEL"
                                            cancelIntent.putExtra("id", i.toString())
                                            val service = PendingIntent.getService(
                                                mContext,
                                                System.currentTimeMillis().toInt(),
                                                cancelIntent,
                                                if (currentApiVersion >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                                            )
                                            customLayout.setOnClickPendingIntent(2131362758, service)
                                            customLayout.setOnClickPendingIntent(2131362759, service)
                                        } else {
                                            customLayout.setViewVisibility(2131362758, View.GONE)
                                            customLayout.setViewVisibility(2131362705, View.VISIBLE)
                                        }
                                        notificationBuilder?.apply {
                                            contentView = customLayout
                                            bigContentView = customLayout
                                            notification.`when` = 0L
                                            priority = -1
                                            silent = true
                                            setFlag(2, true)
                                            contentIntent = activity
                                        }
                                    }
                                    // Posting under i makes each update replace that task's
                                    // notification.
                                    notificationBuilder?.build()?.let {
                                        notificationManager?.notify(i, it)
                                    }
                                }
                                // Returns here, so the completed layout below is not reached from
                                // this branch.
                                return
                            }
                            // Fills the shared remoteViews as a completed entry with the title and
                            // no size or speed texts.
                            remoteViews?.apply {
                                setTextViewText(2131362071, "Download Completed")
                                setViewVisibility(2131362112, View.GONE)
                                setViewVisibility(2131362998, View.GONE)
                                setViewVisibility(2131362705, View.GONE)
                                setViewVisibility(2131362758, View.GONE)
                                setTextViewText(2131362070, capitalizeString(str2.substringBeforeLast(".", str2)))
                                setTextViewText(2131362998, "")
                            }
                            // Names containing neither ".mp3" nor ".mp4" (case-insensitive) get
                            // full bars and play, cancel and share actions. mp3 and mp4 names only
                            // toggle three views.
                            if (!str2.contains(".mp3", true) && !str2.contains(".mp4", true)) {
                                remoteViews?.apply {
                                    setProgressBar(2131362765, 100, 100, false)
                                    setProgressBar(2131362766, 100, 100, false)
                                    setProgressBar(2131362767, 100, 100, false)
                                    setProgressBar(2131362768, 100, 100, false)
                                    setViewVisibility(2131362704, View.VISIBLE)
                                    setViewVisibility(2131362771, View.GONE)
                                    setViewVisibility(2131362998, View.VISIBLE)
                                    setViewVisibility(2131362703, View.GONE)
                                    setTextViewText(2131362706, " - ")
                                    setTextViewText(2131362070, capitalizeString(str2.substringBeforeLast(".", str2)))
                                }
                                // The play action opens the player on the same path that
                                // downloadFilePath gives for the name.
                                val file = downloadFilePath("/$str2")
                                val playIntent = Intent(this.context, VideoPlayerActivity::class.java)
                                playIntent.putExtra("path", file.absolutePath)
                                playIntent.putExtra("id", i.toString())
                                playIntent.putExtra("show_share", true)
                                val activity = PendingIntent.getActivity(
                                    this.context,
                                    System.currentTimeMillis().toInt(),
                                    playIntent,
                                    if (currentApiVersion >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                remoteViews?.setOnClickPendingIntent(2131362755, activity)
                                val cancelIntent = Intent(this.context, DownloadManagerService::class.java)
                                // The cancel action sends "NOTIFICATION_CANCEL" with the id to the
                                // service.
                                cancelIntent.action = "NOTIFICATION_CANCEL"
                                cancelIntent.putExtra("id", i.toString())
                                val service = PendingIntent.getService(
                                    this.context,
                                    System.currentTimeMillis().toInt(),
                                    cancelIntent,
                                    if (currentApiVersion >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                remoteViews?.setOnClickPendingIntent(2131362023, service)
                                // getUriForFile throws IllegalArgumentException for a file outside
                                // the provider's configured paths, and the outer catch then drops
                                // the whole update.
                                this.context?.let { ctx ->
                                    val uriForFile = FileProvider.getUriForFile(
                                        ctx,
                                        "com.video.download.videodownloader.storydownloader.savevideos.provider",
                                        file
                                    )
                                    val shareIntent = Intent("android.intent.action.SEND")
                                    shareIntent.type = "*/*"
                                    shareIntent.putExtra("android.intent.extra.STREAM", uriForFile)
                                    shareIntent.addFlags(1)
                                    val shareActivity = PendingIntent.getActivity(
                                        ctx,
                                        System.currentTimeMillis().toInt(),
                                        Intent.createChooser(shareIntent, "Check this out"),
                                        if (currentApiVersion >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                    remoteViews?.setOnClickPendingIntent(2131362857, shareActivity)
                                }
                                val mainIntent = Intent(this.context, MainActivity::class.java)
                                mainIntent.putExtra("percentage", 100)
                                val contentActivity = PendingIntent.getActivity(
                                    this.context,
                                    System.currentTimeMillis().toInt(),
                                    mainIntent,
                                    if (currentApiVersion >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                notificationBuilder?.apply {
                                    contentView = remoteViews
                                    bigContentView = remoteViews
                                    notification.`when` = 0L
                                    priority = -1
                                    silent = true
                                    setFlag(2, false)
                                    contentIntent = contentActivity
                                }
                                // Posts the completed notification and returns. A null manager
                                // skips the post.
                                notificationManager?.let {
                                    it.notify(i, notificationBuilder?.build())
                                    return
                                }
                            } else {
                                remoteViews?.apply {
                                    setViewVisibility(2131362703, View.VISIBLE)
                                    setViewVisibility(2131362704, View.GONE)
                                    setViewVisibility(2131362771, View.GONE)
                                }
                            }
                        }
                    }
                }

            } else {
                // Removes the notification for null or .m4a names.
                removeNotification(i)
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Driven by the connection-error Timer every 5 seconds on the main thread. It refreshes the
     * task and cancels the timer once isCompleted is true, which happens on the first tick if the
     * task has no info.
     */
    fun updateTaskProgress(downloaderListener: DownloaderListener, downloadTask: DownloadTask, timer: Timer) {
        Log.d("Update_Notification123", "updateTaskProgress: Timer")
        downloaderListener.updateTaskProgressMsg(downloadTask)
        if(downloadTask.isCompleted()){
            timer.cancel()
        }
    }


}
