/*
 * Room database implementation backed by a single table, video_entries, with one DAO of type
 * ShortVideoSource. Room calls createOpenDelegate and createInvalidationTracker during setup, and
 * the returned AppDatabaseOpenDelegate receives this instance. No type converters, auto-migration
 * specs or auto-migrations are declared. The DAO is created once, on first request, and then
 * reused.
 */
package com.alrilio.allvideodownloaderxenstudio.data_storage.room;

import app.data.AppDatabaseOpenDelegate;

import videos.ShortVideoSource;
import videos.ShortVideoSource_Impl;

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

public final class AppDatabase_Impl extends AppDatabase {

    public static final int MARKER;

    public volatile ShortVideoSource_Impl videoEntryDao;

    static {
        MARKER = 0;
    }

    /** The open delegate's way to RoomDatabase's protected, final internalInitInvalidationTracker. */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables and no views, so the tracker watches
        // only the video_entries table itself.
        Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
        Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(
            this, shadowTablesMap, viewTables, "video_entries");
    }

    @Override
    public RoomOpenDelegateMarker createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    public void clearAllTables() {
        // The false argument tells Room there are no foreign keys to account for while the table
        // is cleared.
        performClear(false, "video_entries");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Declares that the ShortVideoSource DAO needs no type converters; an empty list means
        // nothing must be supplied for it.
        typeConvertersMap.put(ShortVideoSource.class, Collections.<Class<?>>emptyList());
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
    public ShortVideoSource getShortVideoDao() {
        // Fast path without locking; the volatile field means a non-null read is a fully built
        // DAO.
        if (videoEntryDao != null) {
            return videoEntryDao;
        } else {
            synchronized(this) {
                if(videoEntryDao == null) {
                    videoEntryDao = new ShortVideoSource_Impl(this);
                }
                return videoEntryDao;
            }
        }
    }
}
