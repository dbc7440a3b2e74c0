package com.alrilio.allvideodownloaderxenstudio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems

/**
 *
 *  ViewModel to manage the download state and expose it via LiveData.
 */
class DownloadViewModel(private val downloadService: DownloadManagerService) : ViewModel() {

    private val _downloadTasksLiveData = MutableLiveData<List<VideoDownloadItems>>() // LiveData to expose tasks
    val downloadTasksLiveData: LiveData<List<VideoDownloadItems>>
        get() = _downloadTasksLiveData

    /**
     * setValue must run on the main thread, so this ViewModel has to be constructed there.
     */
    init {
        // Initialize with current tasks
        _downloadTasksLiveData.value = downloadService.getActiveDownloads()
    }

    fun getActiveDownloads() {
        // Fetch tasks from DownloadManagerService and update LiveData
        _downloadTasksLiveData.postValue(downloadService.getActiveDownloads())
    }

    fun pauseDownload(taskId: String) {
        // taskId is not used; pause, resume and cancel only republish the service's current list.
        _downloadTasksLiveData.postValue(downloadService.getActiveDownloads())
    }

    fun resumeDownload(taskId: String) {
        _downloadTasksLiveData.postValue(downloadService.getActiveDownloads())
    }

    fun cancelDownload(taskId: String) {
        _downloadTasksLiveData.postValue(downloadService.getActiveDownloads())
    }
}
