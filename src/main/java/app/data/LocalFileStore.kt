package app.data

import androidx.room.Dao

import com.alrilio.allvideodownloaderxenstudio.models.NewTabs

/**
 * The DAO of DownloadInfoDB (tabs, tabs history, history and bookmarks); NewTabsDao is the
 * implementation the database hands out.
 */
@Dao
interface LocalFileStore {
    /** The tab flagged as selected, or null when none is. */
    fun loadNewTabs(): NewTabs?

    /** Clears the selected flag of the tabs. */
    fun resetActiveTab()

    /** Points the tab at a new page, with the time it was opened. */
    fun updateNewTabUrlNameAndCurrentTime(tabId: Int, hostName: String, selectedTab: Int, hostUrl: String, timeStamp: Long)
}
