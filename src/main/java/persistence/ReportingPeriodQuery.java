package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import metrics.ReportingPeriod;

/** Reads when metrics were last uploaded: the reporting period runs from then to [now]. */
public final class ReportingPeriodQuery implements StoreFunction {
    private final long now;

    public ReportingPeriodQuery(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        try (Cursor cursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0])) {
            cursor.moveToNext();
            return new ReportingPeriod(cursor.getLong(0), now);
        }
    }
}
