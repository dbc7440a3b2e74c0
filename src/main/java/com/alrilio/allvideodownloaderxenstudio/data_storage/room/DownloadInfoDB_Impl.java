/*
 * Room database implementation over four tables: TabsHistory, NewTabs, History and Bookmark. It
 * exposes one DAO typed LocalFileStore, implemented by NewTabsDao. Setup goes through
 * createOpenDelegate, whose DownloadInfoOpenDelegate receives this instance, and through
 * createInvalidationTracker, which registers the same four tables. clearAllTables empties those
 * tables. The DAO is built once, on first request under a lock, and reused after that.
 */
package com.alrilio.allvideodownloaderxenstudio.data_storage.room;

import app.data.DownloadInfoOpenDelegate;
import app.data.LocalFileStore;
import app.data.NewTabsDao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadInfoDB_Impl extends DownloadInfoDB {

    public static final int MARKER;

    public volatile NewTabsDao browsingDao;

    static {
        MARKER = 0;
    }

    /** The open delegate's way to RoomDatabase's protected, final internalInitInvalidationTracker. */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
        Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views, so only a change in one of the four listed tables invalidates
        // observers.
        return new InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "TabsHistory",
            "NewTabs",
            "History",
            "Bookmark");
    }

    @Override
    public RoomOpenDelegateMarker createOpenDelegate() {
        return new DownloadInfoOpenDelegate(this);
    }

    @Override
    public void clearAllTables() {
        // Same four tables as the tracker; the false flag means no foreign-key handling is done
        // around the deletes.
        performClear(false, "TabsHistory", "NewTabs", "History", "Bookmark");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The key is the DAO type, not its NewTabsDao implementation; an empty list means it
        // requires no type converters.
        typeConvertersMap.put(LocalFileStore.class, Collections.<Class<?>>emptyList());
        return typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The autoMigrationSpecs argument is not read, and the returned list is always empty.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public LocalFileStore getDownloadInfoDao() {
        if (browsingDao != null) {
            return browsingDao;
        } else {
            synchronized(this) {
                // Rechecked under the lock so that two callers which both saw null end up sharing
                // one NewTabsDao.
                if(browsingDao == null) {
                    browsingDao = new NewTabsDao(this);
                }
                return browsingDao;
            }
        }
    }
}
