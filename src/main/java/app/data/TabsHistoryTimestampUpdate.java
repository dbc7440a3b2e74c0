/*
 * Sets the timestamp of every TabsHistory row whose tabId matches, run by passing a
 * SQLiteConnection to invoke; it returns null.
 */
package app.data;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class TabsHistoryTimestampUpdate implements Function1 {
    public final long timeStamp;
    public final int tabId;

    public TabsHistoryTimestampUpdate(long timeStamp, int tabId) {
        this.timeStamp = timeStamp;
        this.tabId = tabId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long time = this.timeStamp;
        int id = this.tabId;
        // Matches on tabId rather than the row id, so all history rows of one tab get the same
        // timestamp; if none match, nothing changes.
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("UPDATE tabshistory SET timestamp = ? WHERE tabId = ?");
        try {
            statement.bindLong(1, time);
            statement.bindLong(2, id);
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
