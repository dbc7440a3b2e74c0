package persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import codes.PriorityCodes;
import format.PayloadEncoding;
import javax.inject.Provider;
import metrics.DropReason;
import transport.DestinationContext;

/** The analytics event store on SQLite: [database], its [config], a [clock] and the app's namespace. */
public final class SqlEventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    /** The store's time source. */
    public interface Clock {
        long currentTime();
    }

    private final SQLiteDatabase db;
    public final StoreConfig config;
    public final Clock clock;
    public final Provider<String> namespaceProvider;

    public SqlEventStore(SQLiteDatabase db, StoreConfig config, Clock clock, Provider<String> namespaceProvider) {
        this.db = db;
        this.config = config;
        this.clock = clock;
        this.namespaceProvider = namespaceProvider;
    }

    public SQLiteDatabase database() {
        return db;
    }

    /** Runs work in one transaction; it commits only when the work returns normally. */
    public Object inTransaction(StoreFunction work) {
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count dropped events of a log source for the reason. */
    public void recordLogEventDropped(long count, DropReason reason, String logSource) {
        String[] args = {logSource, String.valueOf(reason.code)};
        boolean known;
        try (Cursor cursor = db.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
            known = cursor.moveToNext();
        }
        if (known) {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? "
                    + "WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.code});
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.code);
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        }
    }

    /** Runs the function over the cursor, then closes it. */
    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of the destination in transport_contexts, or null when it has none. */
    public static Long findTransportContextId(SQLiteDatabase database, DestinationContext context) {
        String[] args = {context.backendName, String.valueOf(PriorityCodes.toCode(context.priority))};
        try (Cursor cursor = database.query("transport_contexts", new String[] {"_id"},
                "backend_name = ? and priority = ?", args, null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }
}
