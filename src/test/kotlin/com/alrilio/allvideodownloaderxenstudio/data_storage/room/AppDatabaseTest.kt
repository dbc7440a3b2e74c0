/*
 * Checks ShortVideoRepository against an in-memory Room AppDatabase. Video JSON in the remote
 * config's "popularVideosDebug" shape is parsed into ShortVideoEntry rows and saved, then read
 * back in order. A later save must keep the likes of videos already stored and add only new ones.
 */
package com.alrilio.allvideodownloaderxenstudio.data_storage.room

import android.app.Application

import androidx.room.Room

import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortVideoRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because each test runs its repository calls in runBlocking
     * on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Only the parse, save, update and read paths are exercised here; the remote config instance
     * is just passed in.
     */
    private val repository = ShortVideoRepository(db.getShortVideoDao(), FirebaseRemoteConfig.getInstance())
    /**
     * Constructor arguments follow the JSON fields in order: category, description, likesCount,
     * thumbnail, videoId, videoTitle, videoUrl.
     */
    private val first = ShortVideoEntry("Funny", "A cat", 3, "https://cdn.example/1.jpg", 1, "Cat", "https://cdn.example/1.mp4")
    private val second = ShortVideoEntry("Sport", "A goal", 0, "https://cdn.example/2.jpg", 2, "Goal", "https://cdn.example/2.mp4")

    // AppClass starts Koin once per process; Robolectric makes a new AppClass for each test in
    // the same process, so each test stops it again.
    @After
    fun close() {
        db.close()
        stopKoin()
    }

    @Test
    fun shortVideosFromTheRemoteConfigAreSavedAndReadBack() = runBlocking {
        val json = """{"popularVideosDebug": [
            {"category": "Funny", "description": "A cat", "likesCount": 3, "thumbnail": "https://cdn.example/1.jpg", "videoId": 1, "videoTitle": "Cat", "videoUrl": "https://cdn.example/1.mp4"},
            {"category": "Sport", "description": "A goal", "likesCount": 0, "thumbnail": "https://cdn.example/2.jpg", "videoId": 2, "videoTitle": "Goal", "videoUrl": "https://cdn.example/2.mp4"}
        ]}"""
        repository.saveVideosToRoom(repository.parseVideoJson(json))

        // Rows must come back in the order the JSON listed them.
        assertEquals(listOf(first, second), repository.getVideos())
    }

    @Test
    fun aRefreshAddsOnlyNewVideosAndKeepsTheLikesOfStoredOnes() = runBlocking {
        repository.saveVideosToRoom(listOf(first))
        // Raises the stored likes from 3 to 4 and marks the video liked, as a user's like would.
        repository.updateData(first.copy(likesCount = 4, liked = true))

        // The refreshed list carries the first video again, unliked, and one new video.
        repository.saveVideosToRoom(listOf(first, second))

        // The stored copy keeps likesCount 4 and liked true despite the save of the original
        // entry; the second video is added as given.
        assertEquals(listOf(first.copy(likesCount = 4, liked = true), second), repository.getVideos())
    }
}
