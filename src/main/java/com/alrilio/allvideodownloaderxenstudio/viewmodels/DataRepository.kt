/*
 * Runs tab, history and bookmark reads and writes against one local database off the main thread.
 * Every public method returns at once after launching work in a fresh CoroutineScope. The methods
 * that touch data cast the store to LocalFileStoreImpl and pass a query or action object to
 * performBlocking on its db, with the read-only and transaction flags set per call. Results reach
 * callers only through callbacks run on the main dispatcher, or through a LiveData that the
 * database refreshes. Separate calls are not ordered against each other, so two quick writes can
 * interleave.
 */
package com.alrilio.allvideodownloaderxenstudio.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.L_2
import androidx.lifecycle.LiveData
import androidx.room.util.performBlocking
import app.data.HistoryTimestampUpdate
import app.data.HostUrlCountQuery as HostUrlQuery
import app.data.MultiActionFunction as InsertAction
import app.data.LocalFileStore
import app.data.NewTabsDao as LocalFileStoreImpl
import app.data.TabsDatabaseAction
import app.data.TabsHistoryTimestampUpdate
import app.data.UpdateHostAction
import app.network.DownloadUtils
import app.dispatch2.MultiActionFunction as TabsQuery
import com.android.volley.RequestQueue
import app.download.store.DownloadStore
import com.alrilio.allvideodownloaderxenstudio.models.Bookmark
import com.alrilio.allvideodownloaderxenstudio.models.History
import com.alrilio.allvideodownloaderxenstudio.models.NewTabs
import com.alrilio.allvideodownloaderxenstudio.models.TabsHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * downloadDAO must be a LocalFileStoreImpl at runtime, because the methods cast it; any other
 * LocalFileStore makes the cast throw inside the coroutine. No method here reads context or
 * tinyDB.
 */
class DataRepository(
    val context: Context,
    val downloadDAO: LocalFileStore,
    val tinyDB: DownloadStore
) {

    /**
     * Public and mutable; no method in this class reads or writes it.
     */
    var requestQueue: RequestQueue? = null
    /**
     * Public and mutable; no method in this class reads or writes it.
     */
    var permissionRequest: Boolean = false
    val showUserExpSheetFromPlayer = L_2()
    val popularVideoDownloadCompleted = L_2()

    fun addHistory(history: History) {
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.IO) {
                    val dao = downloadDAO as LocalFileStoreImpl
                    // Read-only and outside a transaction; HostUrlQuery with mode 2 must return a
                    // Boolean, or the cast throws.
                    val alreadyExist = performBlocking(dao.db, true, false, HostUrlQuery(history.hostUrl, 2)) as Boolean
                    // Mode 1 of the same query must return an Int, the current count stored for
                    // this host URL.
                    var urlCount = performBlocking(dao.db, true, false, HostUrlQuery(history.hostUrl, 1)) as Int
                    // The stored count is raised by two when it is 0 and by one otherwise: 0
                    // becomes 2, 1 also becomes 2, and 3 becomes 4. The written count is therefore
                    // at least 2.
                    if (urlCount == 0) {
                        urlCount++
                    }
                    urlCount++
                    if (alreadyExist) {
                        performBlocking(
                            dao.db,
                            false,
                            true,
                            HistoryTimestampUpdate(history.timeStamp, history.hostUrl, urlCount)
                        )

                    } else {

                        // The id is 0 and the count is the computed urlCount; the other fields are
                        // copied from the argument.
                        val hostUrl = History(
                            0,
                            history.tabHostName,
                            history.hostUrl,
                            history.timeStamp,
                            urlCount
                        )


                        // InsertAction mode 2 writes the one-element array in a write transaction.
                        // addBookmark uses mode 1 and addTabsHistory uses mode 0 in the same
                        // pattern. A failure here is not caught in this method.
                        performBlocking(dao.db, false, true, InsertAction(2, dao, arrayOf(hostUrl)))

                    }
                }
            }

        }

    fun updateDownloadStatusAfterCompletion(downloadId: Int, videoName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                // nothing is updated here
            }
        }
    }

    fun updateDownloadingVideoInProgress(
        videoName: String,
        progress: Long,
        status: String,
        videoPath: String,
        fileSize: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                // nothing is updated here
            }
        }
    }

    fun addBookmark(bookmark: Bookmark) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                val dao = downloadDAO as LocalFileStoreImpl
                // The bookmark is inserted as given, with no existence check first.
                performBlocking(dao.db, false, true, InsertAction(1, dao, arrayOf(bookmark)))
            }
        }
    }


    fun addTabsHistory(tabsHistory: TabsHistory) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {

                val history = tabsHistory ?: throw IllegalArgumentException("tabsHistory cannot be null")

                // loadNewTabs supplies the tabId written onto the argument before it is stored, or
                // -1 when it returns null. The caller's object is changed in place.
                val selectedTab = (downloadDAO as LocalFileStoreImpl).loadNewTabs()
                val tabId = selectedTab?.tabId ?: -1
                history.tabId = tabId

                // Mode 0 of HostUrlQuery is cast to Boolean and decides between update and insert.
                val checkTabExist = performBlocking(
                    (downloadDAO as LocalFileStoreImpl).db,
                    true,
                    false,
                    HostUrlQuery(history.hostUrl, 0)
                ) as Boolean
                DownloadUtils.logMessage("DataRepository", "addTabsHistory checkTabExist- ${checkTabExist}")

                // On a match, only a timestamp update keyed by history.id is run; no new row is
                // inserted.
                if (checkTabExist) {

                    performBlocking(
                        (downloadDAO as LocalFileStoreImpl).db,
                        false,
                        true,
                        TabsHistoryTimestampUpdate(history.timeStamp, history.id)
                    )

                } else {

                    val dao = downloadDAO as LocalFileStoreImpl
                    performBlocking(dao.db, false, true, InsertAction(0, dao, arrayOf(history)))

                }

            }
        }
    }



    /**
     * Any exception from the queries, including a failed cast, is caught and logged. The caller
     * gets no signal of success or failure.
     */
    fun deleteTab(tabId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                withContext(Dispatchers.IO) {
                    val tabCount = performBlocking(
                        (downloadDAO as LocalFileStoreImpl).db,
                        true,
                        false,
                        TabsQuery(3)
                    ) as Int
                    // TabsQuery(3) gives the tab count. With 3 tabs, tabId goes through action 0,
                    // then the tab returned by TabsQuery(5), if any, goes through action 1. With 1
                    // tab, the row is not given action 0.
                    if (tabCount > 1) {
                        performBlocking(
                            (downloadDAO as LocalFileStoreImpl).db,
                            false,
                            true,
                            TabsDatabaseAction(tabId, 0)
                        )

                        val latestTab = performBlocking(
                            (downloadDAO as LocalFileStoreImpl).db,
                            true,
                            false,
                            TabsQuery(5)
                        ) as NewTabs?
                        val nextTabId = latestTab?.tabId
                        // When TabsQuery(5) returns null, no tab receives action 1.
                        nextTabId?.let {
                            performBlocking(
                                (downloadDAO as LocalFileStoreImpl).db,
                                true,
                                false,
                                TabsDatabaseAction(it, 1)
                            ) as NewTabs?
                        }

                    } else {
                        // On the last tab, the selected tab, not the tabId argument, gets action
                        // 2, and its host fields are reset to "Home" with the current time. When
                        // no tab is selected, nothing is written.
                        val selectedTab = (downloadDAO as LocalFileStoreImpl).loadNewTabs()
                        if (selectedTab != null) {
                            performBlocking(
                                (downloadDAO as LocalFileStoreImpl).db,
                                false,
                                true,
                                TabsDatabaseAction(selectedTab.tabId, 2)
                            )
                            performBlocking(
                                (downloadDAO as LocalFileStoreImpl).db,
                                false,
                                true,
                                UpdateHostAction(selectedTab.tabId, "Home", 0, "Home", System.currentTimeMillis())
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("DataRepository", "Failed to delete tab $tabId", e)
            }
        }
    }

    /**
     * The callback runs on the main dispatcher with the loaded tab, or null. If loading throws,
     * the error is only logged and the callback is not called.
     */
    fun loadSelectedTab(callback: (NewTabs?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val tab = withContext(Dispatchers.IO) {
                    (downloadDAO as LocalFileStoreImpl).loadNewTabs()
                }
                withContext(Dispatchers.Main) {
                    callback(tab) // pass result to UI layer
                }
            } catch (e: Exception) {
                Log.e("DataRepository", "Failed to load selected tab", e)
            }
        }
    }


    /**
     * The LiveData is tied to the "newtabs" table, so it re-runs TabsQuery(4) whenever that table
     * is invalidated. It is handed to the callback on the main dispatcher; on failure the callback
     * is not called.
     */
    fun getTabsHistory(callback: (LiveData<*>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val liveData = withContext(Dispatchers.IO) {

                    (downloadDAO as LocalFileStoreImpl).db.invalidationTracker
                        .createLiveData(arrayOf("newtabs"), false, TabsQuery(4))
                }
                withContext(Dispatchers.Main) {
                    callback(liveData)
                }
            } catch (e: Exception) {
                Log.e("DataRepository", "Failed to get tabs history", e)
            }
        }
    }



    /**
     * Applies the same action 2 as the last-tab branch of deleteTab to the selected tab, but
     * leaves its host fields as they are. When no tab is selected, nothing happens.
     */
    fun clearPages() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                val selectedTab = (downloadDAO as LocalFileStoreImpl).loadNewTabs()
                if (selectedTab != null) {
                    val tabId = selectedTab.tabId
                    DownloadUtils.logMessage("DataRepository", "clearPages selectedTab $selectedTab")
                    performBlocking(
                        (downloadDAO as LocalFileStoreImpl).db,
                        false,
                        true,
                        TabsDatabaseAction(tabId, 2)
                    )
                }
            }
        }
    }


}
