package tracking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The events waiting to be sent, oldest first, kept in the event database. */
public final class EventQueue {
    public final Store store;

    public EventQueue(EventDatabaseHelper openHelper) {
        this.store = new Store(openHelper);
    }

    /** The event table: peek reads the oldest row, deleteOldest drops it. */
    public static final class Store {
        public final EventDatabaseHelper openHelper;

        public Store(EventDatabaseHelper openHelper) {
            this.openHelper = openHelper;
        }

        public void add(String json) {
            SQLiteDatabase database = openHelper.getWritableDatabase();
            database.execSQL("INSERT INTO events (value) VALUES (?)", new Object[] {json});
        }

        public String peek() {
            try (Cursor cursor = openHelper.getReadableDatabase().rawQuery("SELECT value FROM events ORDER BY _id LIMIT 1", null)) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }

        public static void deleteOldest(SQLiteDatabase database) {
            database.execSQL("DELETE FROM events WHERE _id = (SELECT MIN(_id) FROM events)");
        }
    }
}
