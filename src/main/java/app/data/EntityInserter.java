/*
 * Binds entity fields to Room insert statements for five tables, one instance per table, chosen by
 * variant: 0 Bookmark, 1 TabsHistory, 2 History, 3 NewTabs and any other value video_entries.
 * createQuery supplies the SQL and bind fills its placeholders, so the parameter order in each
 * bind branch must match the column list in the same variant's query. Null strings are bound as
 * SQL NULL and booleans are stored as 1 or 0.
 */
package app.data;

import androidx.room.EntityInsertAdapter;

import com.alrilio.allvideodownloaderxenstudio.models.Bookmark;
import com.alrilio.allvideodownloaderxenstudio.models.History;
import com.alrilio.allvideodownloaderxenstudio.models.NewTabs;
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry;
import com.alrilio.allvideodownloaderxenstudio.models.TabsHistory;

import androidx.sqlite.SQLiteStatement;

public final class EntityInserter extends EntityInsertAdapter {
    /**
     * Selects both the query and the bind branch; being final, it stays the same between
     * createQuery and bind.
     */
    public final int variant;

    public EntityInserter(int variant) {
        this.variant = variant;
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement sqlStatement, Object obj) {
        switch (this.variant) {
            case 0:
                Bookmark bookmark = (Bookmark) obj;
                if (bookmark.getHostUrl() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindText(1, bookmark.getHostUrl());
                }
                if (bookmark.getTabHostName() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, bookmark.getTabHostName());
                }
                // timeStamp is a primitive long, so Bookmark rows always get a timestamp, while
                // the two text columns may be NULL.
                sqlStatement.bindLong(3, bookmark.getTimeStamp());
                break;
            case 1:
                TabsHistory tabsHistory = (TabsHistory) obj;
                // The id goes into placeholder 1, which the variant 1 query wraps in nullif, so an
                // id of 0 reaches the table as NULL.
                sqlStatement.bindLong(1, tabsHistory.getId());
                sqlStatement.bindLong(2, tabsHistory.getTabId());
                if (tabsHistory.getHostUrl() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, tabsHistory.getHostUrl());
                }
                sqlStatement.bindLong(4, tabsHistory.getTimeStamp());
                break;
            case 2:
                History history = (History) obj;
                sqlStatement.bindLong(1, history.getId());
                if (history.getTabHostName() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, history.getTabHostName());
                }
                if (history.getHostUrl() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, history.getHostUrl());
                }
                sqlStatement.bindLong(4, history.getTimeStamp());
                if (history.getTimesVisited() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    // timesVisited is a nullable Integer, so null stays NULL instead of being
                    // unboxed, which would throw.
                    sqlStatement.bindLong(5, history.getTimesVisited().intValue());
                }
                break;
            case 3:
                NewTabs newTabs = (NewTabs) obj;
                // tabId passes through nullif in the variant 3 query, so 0 is stored as NULL in
                // the same way as the ids of variants 1 and 2.
                sqlStatement.bindLong(1, newTabs.getTabId());
                if (newTabs.getTabHostName() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, newTabs.getTabHostName());
                }
                if (newTabs.getHostUrl() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, newTabs.getHostUrl());
                }
                sqlStatement.bindLong(4, newTabs.getTimeStamp());
                // A true selectedTab is stored as 1 and false as 0; the read in TabsDatabaseAction
                // treats any nonzero value as true.
                sqlStatement.bindLong(5, newTabs.getSelectedTab() ? 1L : 0L);
                break;
            default:
                // Handles every variant other than 0 to 3, so an unexpected variant ends up here
                // and casts obj to ShortVideoEntry.
                ShortVideoEntry shortVideoEntry = (ShortVideoEntry) obj;
                if (shortVideoEntry.getCategory() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindText(1, shortVideoEntry.getCategory());
                }
                if (shortVideoEntry.getDescription() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, shortVideoEntry.getDescription());
                }
                sqlStatement.bindLong(3, shortVideoEntry.getLikesCount());
                if (shortVideoEntry.getThumbnail() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, shortVideoEntry.getThumbnail());
                }
                // videoId is the primary key of video_entries and has no nullif, so 0 is stored as
                // an ordinary key, and an entry with the same videoId replaces the existing row.
                sqlStatement.bindLong(5, shortVideoEntry.getVideoId());
                if (shortVideoEntry.getVideoTitle() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, shortVideoEntry.getVideoTitle());
                }
                if (shortVideoEntry.getVideoUrl() == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, shortVideoEntry.getVideoUrl());
                }
                sqlStatement.bindLong(8, shortVideoEntry.getLiked() ? 1L : 0L);
                break;
        }
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `Bookmark` (`hostUrl`,`tabHostName`,`timeStamp`) VALUES (?,?,?)";
            case 1:
                // nullif(?, 0) turns a bound 0 into NULL and leaves any other value as is. For
                // example, id 0 is written as NULL and id 7 as 7, where INSERT OR REPLACE
                // overwrites any conflicting row.
                return "INSERT OR REPLACE INTO `TabsHistory` (`id`,`tabId`,`hostUrl`,`timeStamp`) VALUES (nullif(?, 0),?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `History` (`id`,`tabHostName`,`hostUrl`,`timeStamp`,`timesVisited`) VALUES (nullif(?, 0),?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `NewTabs` (`tabId`,`tabHostName`,`hostUrl`,`timeStamp`,`selectedTab`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `video_entries` (`category`,`description`,`likesCount`,`thumbnail`,`videoId`,`videoTitle`,`videoUrl`,`liked`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }
}
