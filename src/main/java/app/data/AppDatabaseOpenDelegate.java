/*
 * Defines the schema of the single video_entries table for AppDatabase_Impl and the hooks Room
 * calls when it opens the database. createAllTables builds that table and writes the identity hash
 * into room_master_table. onOpen hands the connection back to the database so invalidation
 * tracking starts. Before migrations run, onPreMigrate clears FTS triggers. onValidateSchema then
 * compares the expected column layout with what the live table reports, so a mismatch is reported
 * instead of being used.
 */
package app.data;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.SQLite;
import com.alrilio.allvideodownloaderxenstudio.data_storage.room.AppDatabase_Impl;

import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * The owning database; onOpen uses it to start invalidation tracking on each connection it is
     * given.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl appDatabaseImpl) {
        // Schema version 1. The first hash must equal the one createAllTables stores in
        // room_master_table, because Room compares the stored hash with it when opening.
        super(1, "99d93c56f53a578cea1f604813c801c8", "9a2b9f98b7e8fdbbd1da2842a18cac53");
        this.database = appDatabaseImpl;
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection databaseConnection) {
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS `video_entries` (`category` TEXT NOT NULL, `description` TEXT NOT NULL, `likesCount` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `videoId` INTEGER NOT NULL, `videoTitle` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `liked` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        SQLite.execSQL(databaseConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps room_master_table to one row, so INSERT OR REPLACE overwrites the
        // stored hash instead of adding a second row.
        SQLite.execSQL(databaseConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '99d93c56f53a578cea1f604813c801c8')");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection databaseConnection) {
        // Only video_entries is dropped; room_master_table stays in place.
        SQLite.execSQL(databaseConnection, "DROP TABLE IF EXISTS `video_entries`");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(SQLiteConnection databaseConnection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(SQLiteConnection databaseConnection) {
        int i = AppDatabase_Impl.MARKER;
        this.database.initInvalidationTracker(databaseConnection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection databaseConnection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection databaseConnection) {
        // Removes Room's FTS sync triggers before migration steps change any tables.
        DBUtil.dropFtsSyncTriggers(databaseConnection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection databaseConnection) {
        HashMap map = new HashMap(8);
        map.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        map.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        map.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
        map.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        // videoId is the only column with primary key position 1, matching PRIMARY KEY(`videoId`)
        // in createAllTables; every other column uses 0.
        map.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1, null, 1));
        map.put("videoTitle", new TableInfo.Column("videoTitle", "TEXT", true, 0, null, 1));
        map.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1));
        map.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo tableInfo = new TableInfo("video_entries", map, foreignKeys, indices);
        TableInfo tableInfoRead = TableInfo.read(databaseConnection, "video_entries");
        // TableInfo equality covers columns, foreign keys and indices, so an extra index or a
        // changed column type on the live table fails validation.
        if (tableInfo.equals(tableInfoRead)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        // The failure message names the table and its entity class and prints both layouts, so the
        // difference can be read directly.
        return new RoomOpenDelegate.ValidationResult(false, "video_entries(com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
    }
}
