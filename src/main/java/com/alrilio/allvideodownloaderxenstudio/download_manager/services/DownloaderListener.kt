/*
 * Receives okdownload callbacks for tasks and copies their state into the service's tasksList,
 * calling updateLiveData after each change. infoReady, taskStart and taskEnd find the item by id,
 * while progress finds it by the task reference. Progress updates also enforce the
 * Download_With_Only_Wifi setting by pausing and cancelling the task when Wi-Fi is missing.
 * taskEnd removes finished items from tasksList and tinyDB, or hands a Facebook video that has
 * separate audio to mergeVideoAndAudio. Failed or cancelled items stay in the list unless their
 * recorded progress equals their total.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems
import com.alrilio.allvideodownloaderxenstudio.models.enums.DownloadStatus
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator as TaskSpeed
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo as TaskInfo
import com.liulishuo.okdownload.core.cause.EndCause as DownloadStatus2
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel as BreakpointModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloaderListener(val service: DownloadManagerService) : DownloadListener4WithSpeed() {
    override fun blockEnd(
        task: DownloadTask,
        blockIndex: Int,
        info: BlockInfo?,
        blockSpeed: TaskSpeed,
    ) {
        Log.d("DownloadFragment1TAsk1", "blockEnd: " + task.info)
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>,
    ) {
        Log.d("connectEndAndStart", "connectEnd: " + task.info)
        Log.d(
            "DownloadFragment1TAsk1",
            "connectEnd: " + task.info.let { if (it == null) 0 else it.blockCount },
        )
    }

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: MutableMap<String, MutableList<String>>,
    ) {
        Log.d("ontaskStartInsta", "connectStart:")
        Log.d("DownloadFragment1TAsk1", "connectStart: " + task.info)
        Log.d("connectEndAndStart", "connectStart: " + task.info)
    }

    override fun infoReady(
        task: DownloadTask,
        info: TaskInfo,
        fromBreakpoint: Boolean,
        model: BreakpointModel,
    ) {
        Log.d("Track_Donwnload_in_service1", "infoReady: " + task.id + " ")

        Log.d("DownloadFragment1TAsk", "infoReady:")

        // The item is matched by numeric id, so a task with no matching item in tasksList leaves
        // every field untouched.
        val downloadItem = service.tasksList.firstOrNull { task.id?.toInt() == it.id }

        downloadItem?.let {
            // The values come from breakpoint info, so a resumed download starts with the bytes it
            // already has. For example, a totalOffset of 40 out of a totalLength of 100 shows 40%
            // before any new data arrives.
            it.totalProcess = info.totalLength
            it.progress = info.totalOffset
            downloadItem.progress = it.progress
            downloadItem.totalProcess = it.totalProcess
            service.updateLiveData()
        }
    }

    override fun progress(
        task: DownloadTask,
        currentOffset: Long,
        taskSpeed: TaskSpeed,
    ) {
        // This stores the average speed since the task began, not the current speed, in a single
        // shared field, so it reflects whichever task reported progress last.
        DownloadManager.downloadSpeed = taskSpeed.bytesPerSecondFromBegin
        Log.d(
            "Wifi_enabled_check",
            "progress: " + service.tinyDB.readBoolean("Download_With_Only_Wifi"),
        )

        // The setting is read again on every progress callback, so changing it takes effect on the
        // next chunk without restarting the task.
        if (service.tinyDB.readBoolean("Download_With_Only_Wifi")) {
            var isConnected = false
            val connectivityManager =
                service.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // isConnected stays false when there is no active network or no capabilities for it.
            // Being offline or on mobile data therefore takes the pause branch.
            connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.let { networkCapabilities ->
                    isConnected =
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
            }

            if (isConnected) {
                // Unlike infoReady and taskEnd, this lookup compares the task object itself, so
                // the item must hold the same DownloadTask instance that okdownload reports.
                val downloadItem = service.tasksList.firstOrNull { it.task == task }

                downloadItem?.let {
                    // When the task has no info yet, the total is recorded as 0 while the progress
                    // still advances.
                    val totalLength = task.info?.totalLength ?: 0L

                    it.progress = currentOffset
                    it.totalProcess = totalLength
                    service.updateLiveData()
                }
            } else {
                // The item is marked PAUSED before the cancel. okdownload then reports the cancel
                // through taskEnd as CANCELED, and there the item is kept as long as progress and
                // total differ, so it can be resumed later.
                val downloadItem = service.tasksList.firstOrNull { it.task == task }
                downloadItem?.status1 =
                    DownloadStatus.PAUSED.toString() // Set status to Paused if not on Wi-Fi
                downloadItem?.task?.cancel()
                service.updateLiveData()
            }
        } else if (!service.tinyDB.readBoolean("Download_With_Only_Wifi")
        ) {
            // Get the total length of the file
            val downloadItem = service.tasksList.firstOrNull { it.task == task }

            // With the Wi-Fi restriction off, progress is recorded the same way as the connected
            // Wi-Fi branch, with no network check.
            downloadItem?.let {
                val totalLength = task.info?.totalLength ?: 0L

                it.progress = currentOffset
                it.totalProcess = totalLength
                service.updateLiveData()
            }
        }
    }

    override fun progressBlock(
        task: DownloadTask,
        blockIndex: Int,
        currentBlockOffset: Long,
        blockSpeed: TaskSpeed,
    ) {
        Log.d("DownloadFragment1TAsk", "progressBlock: $task")
    }

    override fun taskEnd(
        task: DownloadTask,
        cause: DownloadStatus2,
        exc: Exception?,
        taskSpeed: TaskSpeed,
    ) {
        Log.d("DownloadService", "Task ended: ${task.filename} - ${cause.name}")
        // This item may be null. Each branch below checks for null before touching tinyDB or
        // starting a merge.
        val downloadItem = service.tasksList.firstOrNull { task.id?.toInt() == it.id }

        val name: String? = task.filename

        val baseUrl = task.url
        // The test is plain substring matching on the URL. The instagram and threads.com
        // exclusions keep URLs from those hosts' shared CDN domains out of the Facebook path.
        val isFacebookUrl = (baseUrl.contains("facebook.com") ||
            (baseUrl.contains("fbcdn.net") && !baseUrl.contains("instagram")) ||
            (baseUrl.contains("fna.fbcdn.net") && !baseUrl.contains("instagram")) ||
            (baseUrl.contains("video.xx.fbcdn.net") &&
                !baseUrl.contains("instagram") && !baseUrl.contains("threads.com")))

        // Determine if it's a Facebook audio download based on file name
        val isFacebookAudioDownload = name?.endsWith("_audio.m4a") == true

        // baseName takes the text after the last underscore, then the text after the last dot. For
        // example, "abc_123.mp4" gives "123.mp4" and then "mp4", and "video.mp4" goes straight to
        // "mp4". It is only logged.
        val baseName =
            name?.let { it.substringAfterLast("_", it) }?.let { it.substringAfterLast(".", it) }
                ?.trim()

        Log.d(
            "DownloadService1234",
            "task end baseName: $baseName - $name - $isFacebookAudioDownload",
        )
        Log.d(
            "DownloadService123487",
            "task end baseName: $baseUrl \n - $name - ${cause.name} - $isFacebookUrl",
        )

        try {
            // cause.name is compared with the engine's COMPLETED, ERROR and CANCELED names, so the
            // busy and storage causes are ignored.
            when (cause.name) {
                DownloadStatus.COMPLETED.toString() -> {
                    // Check if it's a Facebook video that needs audio merging
                    if (isFacebookUrl && service.fbUrlWithSepAudio) {
                        // A finished .m4a file is the audio half of a pair, so it and any download
                        // with downloadPairs null skip the merge. They go to the else branch,
                        // which removes the item without calling downloadCompleted.
                        if (name != null && !name.endsWith(".m4a") && service.downloadPairs != null) {
                            // For example, with name "clip.mp4" the paths are
                            // filesDir/temp_downloads/clip.mp4 for the video,
                            // temp_downloads/clip.m4a for the audio and
                            // temp_downloads/clip.mp4_newFile for the output. The audio file name
                            // is derived by swapping the video's extension.
                            val videoPath =
                                File(
                                    service.filesDir,
                                    "temp_downloads/" + name,
                                ).toString()
                            val audioPath =
                                File(
                                    service.filesDir,
                                    "temp_downloads/" +
                                        File(
                                                service.filesDir,
                                                "temp_downloads/" + name,
                                            ).nameWithoutExtension + ".m4a",
                                ).toString()

                            val outputFilePath =
                                File(
                                    service.filesDir,
                                    "temp_downloads/" + name + "_newFile",
                                ).toString()

                            // The merge runs on the IO dispatcher. Nothing is removed from
                            // tasksList here, and the merge is skipped if downloadItem is null.
                            CoroutineScope(Dispatchers.IO).launch {
                                service.let { appClass ->
                                    if (downloadItem != null) {
                                        service.mergeVideoAndAudio(
                                            appClass,
                                            videoPath,
                                            audioPath,
                                            outputFilePath,
                                            downloadItem,
                                            task,
                                            taskSpeed,
                                        )
                                    }
                                }
                            }
                        } else {
                            Log.d(
                                "TAskRemoved",
                                "taskEnd: " + service.tasksList.size,
                            )
                            // Removal is by task id, so every tasksList entry holding a task with
                            // this id goes, even when downloadItem itself was not found.
                            service.tasksList.removeAll { it.task?.id == task.id }
                            if (downloadItem != null) {
                                service.tinyDB.removeVideoDownloadItem(downloadItem)
                            }
                            Log.d(
                                "TAskRemoved",
                                "taskEnd123: " + service.tasksList.size,
                            )

                            service.updateLiveData()
                        }
                    } else {
                        // For an ordinary download, the item is removed from memory and from
                        // tinyDB and the UI is refreshed before downloadCompleted receives the
                        // name, task and speed.
                        service.tasksList.removeAll { it.task?.id == task.id }
                        if (downloadItem != null) {
                            service.tinyDB.removeVideoDownloadItem(downloadItem)
                        }
                        service.updateLiveData()
                        service.downloadCompleted(name, task, taskSpeed)
                    }
                }
                // A failed or cancelled task keeps its item and stored record so it can be retried
                // or resumed. The item is dropped only when progress equals totalProcess, which
                // includes the case where both are still 0.
                DownloadStatus2.ERROR.name, DownloadStatus.CANCELED.toString() -> {
                    Log.e("DownloadService", "Download failed: $name")

                    if (downloadItem != null) {
                        if (downloadItem.progress == downloadItem.totalProcess) {
                            service.tasksList.remove(downloadItem)
                            service.tinyDB.removeVideoDownloadItem(downloadItem)
                            service.updateLiveData()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the bookkeeping above is printed and swallowed here, so it does
            // not propagate out of the okdownload callback.
            e.printStackTrace()
        }
    }

    override fun taskStart(task: DownloadTask) {
        Log.d("Track_Donwnload_in_service1", "taskStart: " + task.id + " ")
        Log.d("ontaskStartInsta", "taskStart:")
        val downloadItem = service.tasksList.firstOrNull { task.id?.toInt() == it.id }
        if (downloadItem != null) {
            // taskStart sets DOWNLOADING on each start, including a restart after a Wi-Fi pause,
            // and this replaces the PAUSED status set in progress.
            downloadItem.status1 = DownloadStatus.DOWNLOADING.toString()
            service.updateLiveData()
        }
        Log.d(
            "Track_Donwnload_in_service",
            "startTaskList: " + service.tasksList.size + " ",
        )
        Log.d("Track_Donwnload_in_service", "task_id: " + task.id + " ")
        Log.d("Track_Donwnload_in_service", "startTask: $task ")
        Log.d("downloadingStart", "taskStart: " + task.info)
    }
}
