/*
 * Keeps a local store of short video entries in step with a JSON list published through Firebase
 * Remote Config. Construction sets a one-hour minimum fetch interval. fetchVideosFromRemoteConfig
 * fetches and activates the config, reads one string key, parses it with parseVideoJson and hands
 * the list to saveVideosToRoom, which inserts only entries not already stored. getVideos and
 * updateData read and change the same ShortVideoSource.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import android.util.Log

import videos.ShortVideoSource
import app.config.RemoteConfigStore
import typeinfo.TypeWrapper

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortVideoRepository(
    private val videoDao: ShortVideoSource,
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) {
    companion object {
        const val UPDATE_INTERVAL = 3600000L // 1 hour in milliseconds
        const val VIDEO_DATA_KEY = "Short_video_links"
        const val LAST_UPDATE_KEY = "last_update_time"
    }
    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    }

    data class VideoData(val videos: ArrayList<ShortVideoEntry>)

    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig = firebaseRemoteConfig

    fun getVideoDao(): ShortVideoSource = videoDao

    /**
     * Returns as soon as the listener is registered, before the fetch ends. onComplete still runs
     * on each path: after the IO work when the fetch succeeds, even if parsing or saving threw;
     * directly when the task fails; or when registering throws.
     */
    suspend fun fetchVideosFromRemoteConfig(onComplete: () -> Unit) {
        try {
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val videoEntries =
                                getFirebaseRemoteConfig().getString(VIDEO_DATA_KEY)
                            Log.e("shorts_links", "videoEntries: $videoEntries")
                            val videoEntrydata = parseVideoJson(videoEntries)
                            // Save to Room only if new videos are available
                            saveVideosToRoom(videoEntrydata)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Runs only after saving has finished or failed, so a caller that reloads
                        // with getVideos in onComplete sees any newly inserted entries.
                        withContext(Dispatchers.Main) {
                            onComplete()
                        }
                    }
                } else {
                    onComplete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onComplete()
        }
    }

    suspend fun getVideos(): ArrayList<ShortVideoEntry> {
        return withContext(Dispatchers.IO) {
            val videoJson = videoDao.getAllData()
            ArrayList(videoJson)
        }
    }

    /**
     * Expects a JSON object whose popularVideosDebug field holds the entry array. The list is
     * copied into a new ArrayList, and any parse exception reaches the caller's catch block.
     */
    fun parseVideoJson(videoJson: String): ArrayList<ShortVideoEntry> {
        data class VideoResponse(
            val popularVideosDebug: List<ShortVideoEntry>
        )

        val gson = RemoteConfigStore()
        android.util.Log.d("parseVideoJson","parseVideoJson: "+videoJson)
        return ArrayList(gson.fromJson(videoJson, TypeWrapper(VideoResponse::class.java)).popularVideosDebug)
    }

    suspend fun saveVideosToRoom(videoEntries: List<ShortVideoEntry>) {
        withContext(Dispatchers.IO) {
            val existingVideos = videoDao.getAllData() ?: emptyList()
            // An entry counts as a duplicate only when both videoUrl and thumbnail match. For
            // example, a stored URL arriving with a new thumbnail is inserted again.
            val existingUrls = existingVideos.map { it.videoUrl to it.thumbnail }.toSet()

            // Filter out duplicate video entries based on URL & thumbnail
            val uniqueEntries = videoEntries.filter { it.videoUrl to it.thumbnail !in existingUrls }

            // Only insert new entries if there are any unique ones
            if (uniqueEntries.isNotEmpty()) {
                videoDao.insertAll(ArrayList(uniqueEntries))
            }
        }
    }


    suspend fun updateData(item: ShortVideoEntry) {

        // Only videoId, likesCount and liked are passed on, so any other field changed on item is
        // not written.
        videoDao.updateData(item.videoId,item.likesCount,item.liked)
    }

}
