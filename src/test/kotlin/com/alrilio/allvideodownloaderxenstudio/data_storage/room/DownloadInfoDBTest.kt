package com.alrilio.allvideodownloaderxenstudio.data_storage.room

import android.app.Application

import androidx.room.Room
import androidx.room.util.performBlocking

import app.data.HostUrlCountQuery
import app.download.store.DownloadStore

import com.alrilio.allvideodownloaderxenstudio.models.History
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DataRepository
import download.waitUntil

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadInfoDBTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, DownloadInfoDB::class.java).allowMainThreadQueries().build()

    // AppClass starts Koin once per process; Robolectric makes a new AppClass for each test in
    // the same process, so each test stops it again.
    @After
    fun close() {
        db.close()
        stopKoin()
    }

    private fun historyRows(url: String) = performBlocking(db, true, false, HostUrlCountQuery(url, 1)) as Int

    @Test
    fun aVisitedPageIsSavedInTheHistoryTableAndReadBack() {
        val url = "https://example.com/watch"
        DataRepository(context, db.getDownloadInfoDao(), DownloadStore(context))
            .addHistory(History(0, "Example", url, 1_000L, null))
        // addHistory starts on the main dispatcher and writes on the IO one.
        waitUntil("the history row") { historyRows(url) != 0 }

        assertEquals(1, historyRows(url))
        assertEquals(true, performBlocking(db, true, false, HostUrlCountQuery(url, 2)))
        assertEquals(false, performBlocking(db, true, false, HostUrlCountQuery("https://example.com/other", 2)))
        // A first visit is stored with the count 2 (no rows yet counts as one, plus this visit).
        val stored = performBlocking(db, true, false) { connection ->
            connection.prepare("SELECT tabHostName, timeStamp, timesVisited FROM History WHERE hostUrl = ?").use {
                it.bindText(1, url)
                it.step()
                Triple(it.getText(0), it.getLong(1), it.getLong(2))
            }
        }
        assertEquals(Triple("Example", 1_000L, 2L), stored)
    }

    @Test
    fun selectingATabClearsTheOthersAndStoresItsUrlAndName() {
        performBlocking(db, false, true) { connection ->
            connection.prepare("INSERT INTO NewTabs (tabId, tabHostName, hostUrl, timeStamp, selectedTab) VALUES (?, 'old', 'https://old/', 0, 1)").use {
                for (id in 1L..2L) { it.bindLong(1, id); it.step(); it.reset() }
            }
        }
        // MainViewModel.updateSelectedTab's two steps: clear every selection, then mark one tab.
        db.getDownloadInfoDao().resetActiveTab()
        db.getDownloadInfoDao().updateNewTabUrlNameAndCurrentTime(1, "example.com", 1, "https://example.com/watch", 5L)

        val rows = performBlocking(db, true, false) { connection ->
            connection.prepare("SELECT tabHostName, hostUrl, selectedTab FROM NewTabs ORDER BY tabId").use {
                buildList { while (it.step()) add(Triple(it.getText(0), it.getText(1), it.getLong(2))) }
            }
        }
        assertEquals(listOf(Triple("example.com", "https://example.com/watch", 1L), Triple("old", "https://old/", 0L)), rows)
    }
}
