/*
 * Room database at schema version 1 holding four entity tables: TabsHistory, NewTabs, History and
 * Bookmark. All four are reached through the single LocalFileStore accessor, so any query on these
 * tables goes through that one interface. Schema export is turned off.
 */
package com.alrilio.allvideodownloaderxenstudio.data_storage.room

import android.support.v4.media.session.b_2

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.data.LocalFileStore

import com.alrilio.allvideodownloaderxenstudio.models.Bookmark
import com.alrilio.allvideodownloaderxenstudio.models.History
import com.alrilio.allvideodownloaderxenstudio.models.NewTabs
import com.alrilio.allvideodownloaderxenstudio.models.TabsHistory

@Database(entities = [TabsHistory::class,NewTabs::class,History::class,Bookmark::class], version = 1, exportSchema = false)
@TypeConverters(b_2::class)
abstract class DownloadInfoDB : RoomDatabase() {
    abstract fun getDownloadInfoDao(): LocalFileStore
}
