/*
 * Implements LocalFileStore over DownloadInfoDB_Impl by running each action through
 * DBUtil.performBlocking. Reads run read-only and outside a transaction, while writes run inside a
 * transaction. The constructor also builds EntityInserter instances for Bookmark, TabsHistory and
 * History.
 */
package app.data;

import androidx.room.util.DBUtil;

import app.dispatch2.MultiActionFunction;

import com.alrilio.allvideodownloaderxenstudio.data_storage.room.DownloadInfoDB_Impl;
import com.alrilio.allvideodownloaderxenstudio.models.NewTabs;

public final class NewTabsDao implements LocalFileStore {
    public final DownloadInfoDB_Impl db;
    public final EntityInserter bookmarkInserter;
    public final EntityInserter historyInserter;
    public final EntityInserter tabsHistoryInserter;

    public NewTabsDao(DownloadInfoDB_Impl downloadInfoDB_Impl) {
        this.db = downloadInfoDB_Impl;
        this.bookmarkInserter = new EntityInserter(0);
        this.tabsHistoryInserter = new EntityInserter(1);
        this.historyInserter = new EntityInserter(2);
        new EntityInserter(3);
    }

    public final NewTabs loadNewTabs() {
        // Whatever MultiActionFunction variant 6 returns is cast to NewTabs, so a null result
        // stays null and any other type throws ClassCastException.
        return (NewTabs) DBUtil.performBlocking(this.db, true, false, new MultiActionFunction(6));
    }

    @Override
    public final void resetActiveTab() {
        // Runs MultiActionFunction variant 2 as a write inside a transaction.
        DBUtil.performBlocking(this.db, false, true, new MultiActionFunction(2));
    }

    /**
     * The update matches the row by tabId, so an unknown tabId changes nothing and no row is
     * created.
     */
    @Override
    public final void updateNewTabUrlNameAndCurrentTime(int tabId, String hostName, int selectedTab, String hostUrl, long timeStamp) {
        // Variant 1 is UpdateHostAction's newtabs update, which also marks the tab selected.
        DBUtil.performBlocking(this.db, false, true, new UpdateHostAction(tabId, hostUrl, 1, hostName, timeStamp));
    }
}
