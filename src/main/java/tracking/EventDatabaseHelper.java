/*
 * Opens the event database at schema version 1 and creates its events table on first open.
 * Upgrades change nothing.
 */
package tracking;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The event database: one table of queued event JSON. */
public final class EventDatabaseHelper extends SQLiteOpenHelper {
    public EventDatabaseHelper(Context context) {
        super(context, "singular-1.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT _id keeps insertion order, which EventQueue relies on to find the oldest
        // row.
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
