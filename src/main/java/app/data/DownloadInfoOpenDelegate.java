/*
 * Tells Room how to create, drop, open and validate a schema at version 1 with four tables:
 * TabsHistory, NewTabs, History and Bookmark. createAllTables builds the tables and writes the
 * identity hash into room_master_table. onOpen hands the connection to the database's invalidation
 * tracker. onValidateSchema compares the expected layout of each table with the one read from the
 * file and stops at the first mismatch.
 */
package app.data;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.SQLite;
import com.alrilio.allvideodownloaderxenstudio.data_storage.room.DownloadInfoDB_Impl;

import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

public final class DownloadInfoOpenDelegate extends RoomOpenDelegate {
    public final DownloadInfoDB_Impl database;

    public DownloadInfoOpenDelegate(DownloadInfoDB_Impl database) {
        // Room receives version 1 and two hashes; the first is the same text that createAllTables
        // stores, so later opens can match the file against this schema.
        super(1, "f44502c31b10320c5c381b187327c0ec", "633c16bb3c377fbbd1df33eddd8aefc3");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // IF NOT EXISTS makes each create statement harmless on a database that already has the
        // table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TabsHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabId` INTEGER NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NewTabs` (`tabId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabHostName` TEXT NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `selectedTab` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabHostName` TEXT NOT NULL, `hostUrl` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `timesVisited` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Bookmark` (`hostUrl` TEXT NOT NULL, `tabHostName` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`hostUrl`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash, and INSERT OR REPLACE keeps exactly one such row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f44502c31b10320c5c381b187327c0ec')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Only the four data tables are dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TabsHistory`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NewTabs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `History`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Bookmark`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        DownloadInfoDB_Impl database = this.database;
        int schemaVersion = DownloadInfoDB_Impl.MARKER;
        // The invalidation tracker is set up on every open, so change notifications work for this
        // connection.
        database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // FTS sync triggers are dropped before any migration runs, so schema changes do not trip
        // over them.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Column arguments are name, type, notNull, primary-key position, default value and
        // creation source. Here id is the only primary-key column, at position 1, and every column
        // is NOT NULL.
        HashMap<String, TableInfo.Column> tabsHistoryColumns = new HashMap<>(4);
        tabsHistoryColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        tabsHistoryColumns.put("tabId", new TableInfo.Column("tabId", "INTEGER", true, 0, null, 1));
        tabsHistoryColumns.put("hostUrl", new TableInfo.Column("hostUrl", "TEXT", true, 0, null, 1));
        tabsHistoryColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> tabsHistoryForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> tabsHistoryIndices = new HashSet<>(0);
        TableInfo expectedDownloadInfoTable = new TableInfo("TabsHistory", tabsHistoryColumns, tabsHistoryForeignKeys, tabsHistoryIndices);
        // The table is read from the live connection; a missing table yields a TableInfo that does
        // not equal the expected one.
        TableInfo existingDownloadInfoTable = TableInfo.read(connection, "TabsHistory");
        if (!expectedDownloadInfoTable.equals(existingDownloadInfoTable)) {
            // The failure text gives the expected and found layouts, so a mismatch shows which
            // table and which columns differ.
            return new RoomOpenDelegate.ValidationResult(false, "TabsHistory(com.alrilio.allvideodownloaderxenstudio.models.TabsHistory).\n Expected:\n" + expectedDownloadInfoTable + "\n Found:\n" + existingDownloadInfoTable);
        }
        HashMap<String, TableInfo.Column> newTabsColumns = new HashMap<>(5);
        newTabsColumns.put("tabId", new TableInfo.Column("tabId", "INTEGER", true, 1, null, 1));
        newTabsColumns.put("tabHostName", new TableInfo.Column("tabHostName", "TEXT", true, 0, null, 1));
        newTabsColumns.put("hostUrl", new TableInfo.Column("hostUrl", "TEXT", true, 0, null, 1));
        newTabsColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        newTabsColumns.put("selectedTab", new TableInfo.Column("selectedTab", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> newTabsForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> newTabsIndices = new HashSet<>(0);
        TableInfo expectedNewTabsTable = new TableInfo("NewTabs", newTabsColumns, newTabsForeignKeys, newTabsIndices);
        TableInfo existingNewTabsTable = TableInfo.read(connection, "NewTabs");
        if (!expectedNewTabsTable.equals(existingNewTabsTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "NewTabs(com.alrilio.allvideodownloaderxenstudio.models.NewTabs).\n Expected:\n" + expectedNewTabsTable + "\n Found:\n" + existingNewTabsTable);
        }
        HashMap<String, TableInfo.Column> historyColumns = new HashMap<>(5);
        historyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        historyColumns.put("tabHostName", new TableInfo.Column("tabHostName", "TEXT", true, 0, null, 1));
        historyColumns.put("hostUrl", new TableInfo.Column("hostUrl", "TEXT", true, 0, null, 1));
        historyColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        // timesVisited has notNull false, matching the nullable INTEGER column in its CREATE
        // statement.
        historyColumns.put("timesVisited", new TableInfo.Column("timesVisited", "INTEGER", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> historyForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> historyIndices = new HashSet<>(0);
        TableInfo expectedHistoryTable = new TableInfo("History", historyColumns, historyForeignKeys, historyIndices);
        TableInfo existingHistoryTable = TableInfo.read(connection, "History");
        if (!expectedHistoryTable.equals(existingHistoryTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "History(com.alrilio.allvideodownloaderxenstudio.models.History).\n Expected:\n" + expectedHistoryTable + "\n Found:\n" + existingHistoryTable);
        }
        HashMap<String, TableInfo.Column> bookmarkColumns = new HashMap<>(3);
        // Bookmark is keyed by hostUrl, a TEXT primary key, and has no autoincrement id.
        bookmarkColumns.put("hostUrl", new TableInfo.Column("hostUrl", "TEXT", true, 1, null, 1));
        bookmarkColumns.put("tabHostName", new TableInfo.Column("tabHostName", "TEXT", true, 0, null, 1));
        bookmarkColumns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> bookmarkForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> bookmarkIndices = new HashSet<>(0);
        TableInfo expectedBookmarkTable = new TableInfo("Bookmark", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices);
        TableInfo existingBookmarkTable = TableInfo.read(connection, "Bookmark");
        // Success is returned only here, after all four tables have matched in order.
        if (expectedBookmarkTable.equals(existingBookmarkTable)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        return new RoomOpenDelegate.ValidationResult(false, "Bookmark(com.alrilio.allvideodownloaderxenstudio.models.Bookmark).\n Expected:\n" + expectedBookmarkTable + "\n Found:\n" + existingBookmarkTable);
    }
}
