package com.alrilio.allvideodownloaderxenstudio.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The shorts feed (one Koin singleton shared by ShortsFragment and ReelsActivity): the videos
 * cached in Room, refreshed from remote config; the list shown (all or one category's), which
 * the Reels pager plays from selected_position; likes written back through the repository.
 */
class ShortsViewModel(private val repository: ShortVideoRepository) : ViewModel() {

    private var allVideos = ArrayList<ShortVideoEntry>()

    /** The list shown, posted on every change; an empty first value asks ShortsFragment for a refresh. */
    val selected_videos = MutableLiveData<List<ShortVideoEntry>>()
    val isLoadingShorts = MutableLiveData(false)
    var selectedList = ArrayList<ShortVideoEntry>()
    var selected_position = 0

    init {
        viewModelScope.launch { publish(repository.getVideos(), true) }
    }

    /** Fetches the remote list into Room, then shows what Room holds; an empty result is not posted again. */
    fun refreshVideos() {
        isLoadingShorts.value = true
        viewModelScope.launch {
            repository.fetchVideosFromRemoteConfig {
                viewModelScope.launch {
                    publish(repository.getVideos(), false)
                    isLoadingShorts.value = false
                }
            }
        }
    }

    private fun publish(videos: ArrayList<ShortVideoEntry>, evenEmpty: Boolean) {
        if (videos.isEmpty() && !evenEmpty) return
        allVideos = videos
        updateSelectedList(ArrayList(videos))
    }

    fun getAllVideoList(): ArrayList<ShortVideoEntry> = ArrayList(allVideos)

    fun updateSelectedList(list: ArrayList<ShortVideoEntry>) {
        selectedList = list
        selected_videos.value = list
    }

    /** Stores a like change (count and flag) of [entry]. */
    fun updateShortItem(entry: ShortVideoEntry) {
        viewModelScope.launch(Dispatchers.IO) { repository.updateData(entry) }
    }
}
