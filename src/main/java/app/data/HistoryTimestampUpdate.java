/*
 * Updates the timestamp and tabHostName of the History row with the given id, run by passing a
 * SQLiteConnection to invoke.
 */
package app.data;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class HistoryTimestampUpdate implements Function1 {
    public final long timeStamp;
    public final String tabHostName;
    public final int id;

    public HistoryTimestampUpdate(long timeStamp, String tabHostName, int id) {
        this.timeStamp = timeStamp;
        this.tabHostName = tabHostName;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long time = this.timeStamp;
        int historyId = this.id;
        // The bind indexes follow the placeholders: 1 is the timestamp, 2 is tabHostName and 3 is
        // the id. If no row has that id, nothing changes.
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("UPDATE history SET timestamp = ?, tabHostName=? WHERE id = ?");
        try {
            statement.bindLong(1, time);
            String name = this.tabHostName;
            if (name == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, name);
            }
            statement.bindLong(3, historyId);
            statement.step();
            return null;
        } finally {
            // The statement is closed whether step succeeds or throws; invoke always returns null.
            statement.close();
        }
    }
}
