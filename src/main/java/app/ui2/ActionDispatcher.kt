/*
 * Maps one callback shape onto four unrelated handlers, chosen by the fixed `type` given at
 * construction. The `target` and both arguments are cast to whatever that branch expects, so a
 * wrong combination fails with ClassCastException. Types 0 and 1 handle taps on downloaded files
 * and on download controls. Type 2 is a fold step that checks each coroutine-context element of an
 * emission against the collector's context and returns the running count. Every other type
 * forwards a short-video entry to a view model.
 */
package app.ui2

import android.content.Intent
import android.util.Log
import app.dispatch2.MultiActionFunction
import app.download.fragment.FileActionsDialog
import app.network.DownloadUtils
import app.network.StorageKeys
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import flows.SafeCollector
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.Job.Key as JobKey
import kotlin.coroutines.CoroutineContext
import scopes.ScopeCoroutine

class ActionDispatcher(val target: Any?, val type: Int) : (Any?, Any?) -> Any?
{
    /**
     * Every branch returns Unit except type 2, which returns the updated count.
     */
    override fun invoke(first: Any?, second: Any?): Any?
    {

        when (type)
        {
            // Taps are debounced to one per 2000 ms. With lastRefreshTime 10000, a tap at 11500
            // (difference 1500) is ignored, while a tap at 12001 is accepted and resets the time.
            0 ->
            {
                val fragment = target as DownloadedFilesFragment
                val file = first as File
                val index = second as Int

                Log.d("DialogShowFileMoreOptions", "DialogShowFileMoreOptions: ")

                val currentTime = System.currentTimeMillis()
                if (currentTime - fragment.lastRefreshTime > 2000) {
                    fragment.lastRefreshTime = currentTime
                    fragment.selectedIndex = index
                    // The time and index are already stored, so a tap made while no activity is
                    // attached still starts a new 2000 ms window without showing the dialog.
                    fragment.activity?.let { activity ->
                        FileActionsDialog(file, MultiActionFunction(16)).show(
                            activity.supportFragmentManager,
                            "DialogBottomSheetFragmentMultiple"
                        )
                    }
                }
            }
            1 ->
            {
                val fragment = target as DownloadsFragment
                val videosList = first as VideoDownloadItems
                val action = second as String
                StorageKeys.searchHistoryStore

                // Any action string other than these three does nothing.
                if (action == "Pause_Clicked")
                {
                    // A null `chunked` does not equal false, so it takes the chunked path.
                    if (videosList.chunked == false)
                    {
                        fragment.downloadService?.pauseAndPLayTask(videosList)
                    } else
                    {
                        fragment.downloadService?.pauseDailymotionDownload(videosList)
                    }
                } else if (action == "Play_Clicked")
                {
                    // A null appContext skips the whole play handling.
                    fragment.appContext?.let {
                        DownloadUtils.client
                        // The bound service is reused only when it is running and reports an
                        // active status; otherwise the download is started again through AppClass.
                        if (DownloadUtils.isServiceRunning(it) && fragment.downloadService?.serviceStatus == true)
                        {
                            if (videosList.chunked == false)
                            {
                                fragment.downloadService?.pauseAndPLayTask(videosList)
                            } else
                            {
                                // A null or empty link leaves a chunked download untouched.
                                if (videosList.videoLink != "" && videosList.videoLink != null)
                                {
                                    // Resume the chunked download in the running service
                                    val intent = Intent(fragment.context, DownloadManagerService::class.java)
                                    intent.putExtra("service_video_url", videosList.videoLink)
                                    intent.putExtra("download_file_path", videosList.videoName + ".mp4")
                                    intent.putExtra("download_file_title", videosList.videoName)
                                    intent.putExtra("download_file_thumbnail", videosList.thumbnailLink)
                                    intent.putExtra("RestartService", false)
                                    intent.putExtra("download_file_notify_id", videosList.id)
                                    intent.putExtra("IS_BATCH", false)
                                    intent.putExtra("BATCH_ID", 111)
                                    intent.putExtra("chunked", videosList.chunked)
                                    intent.putExtra("type", intent.type)
                                    intent.action = videosList.videoLink
                                    fragment.downloadService?.resumeDailymotionDownload(
                                        intent,
                                        File(videosList.folderPath),
                                        videosList
                                    )
                                }
                            }
                        } else
                        {
                            val videoLink = videosList.videoLink
                            val videoName = videosList.videoName
                            val thumbnailLink = videosList.thumbnailLink
                            val chunked = videosList.chunked
                            // If any of the four fields is null, or AppClass.application is null,
                            // nothing is started.
                            if (videoLink != null && videoName != null && thumbnailLink != null && chunked != null)
                            {
                                if (AppClass.application != null)
                                {
                                    AppClass.startVideoDownload(
                                        it,
                                        videoLink,
                                        videoName,
                                        thumbnailLink,
                                        true,
                                        chunked, videosList.downloadType

                                    )
                                }
                            }
                        }
                    }
                } else if (action == "Cancel_Clicked")
                {
                    fragment.downloadService?.removeTaskFromList(videosList)
                }
            }

            // `first` is the count carried from the previous element. Matching elements add one,
            // and a mismatch sets Int.MIN_VALUE, so the few later increments still leave it
            // negative.
            2 ->
            {
                val collector = target as SafeCollector
                var count = first as Int
                val element = second as CoroutineContext.Element

                val key = element.key
                val collectElement = collector.collectContext[key]

                // The Job is not compared by identity because an emission may run in scope
                // coroutines nested under the collector's job.
                if (key === JobKey)
                {
                    val collectJob = collectElement as Job?
                    var emissionJob: Job? = element as Job
                    // Walk up through scope coroutines to the job that emits
                    while (true)
                    {
                        if (emissionJob == null) break
                        if (emissionJob === collectJob || emissionJob !is ScopeCoroutine) break

                        // A job without a parent ends the walk with null.
                        emissionJob = emissionJob.parent
                    }
                    // Both jobs being null counts as a match; an emission chain that ends anywhere
                    // other than the collector's job throws.
                    if (emissionJob !== collectJob) throw IllegalStateException(("Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString())

                    // With no collector job, a matching walk adds nothing to the count.
                    if (collectJob != null) count++
                } else if (element !== collectElement)
                {
                    count = Int.MIN_VALUE
                } else
                {
                    count++
                }

                return count
            }
            else ->
            {
                // Every type value other than 0, 1 and 2 lands here. The Int argument is only cast
                // and then unused.
                val activity = target as ReelsActivity
                first as Int
                val entry = second as ShortVideoEntry

                activity.viewModel.updateShortItem(entry)
            }

        }
        return Unit
    }
}
