/*
 * Room database at schema version 1 that stores ShortVideoEntry rows and exposes them through the
 * ShortVideoSource accessor, with schema export turned off.
 */
package com.alrilio.allvideodownloaderxenstudio.data_storage.room

import videos.ShortVideoSource

import androidx.room.Database
import androidx.room.RoomDatabase

import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry

@Database(entities = [ShortVideoEntry::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getShortVideoDao(): ShortVideoSource
}
