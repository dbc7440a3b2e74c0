/*
 * Writes a new host URL, host name and timestamp to one row, chosen by variant. Variant 0 updates
 * a tabshistory row matched by id; any other value updates a newtabs row matched by tabId and also
 * sets its selectedTab. Both branches bind null strings as SQL NULL, step once, close the
 * statement in finally and return null.
 */
package app.data;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class UpdateHostAction implements Function1 {
    public final int variant;
    public final String hostName;
    public final String hostUrl;
    /**
     * The row id for variant 0 and the tabId for the newtabs update.
     */
    public final int id;
    public final long timeStamp;

    /**
     * The parameter order (id, hostUrl, variant, hostName, timeStamp) differs from the field
     * order, so callers such as NewTabsDao pass variant third.
     */
    public UpdateHostAction(int id, String hostUrl, int variant, String hostName, long timeStamp) {
        this.variant = variant;
        this.hostUrl = hostUrl;
        this.hostName = hostName;
        this.timeStamp = timeStamp;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                long historyTimeStamp = this.timeStamp;
                int historyId = this.id;
                SQLiteStatement historyStatement = ((SQLiteConnection) obj).prepare("UPDATE tabshistory SET hostUrl = ?, hostUrl = ?, timestamp = ? WHERE id = ?");
                try {
                    String url = this.hostUrl;
                    if (url == null) {
                        historyStatement.bindNull(1);
                    } else {
                        historyStatement.bindText(1, url);
                    }
                    String name = this.hostName;
                    if (name == null) {
                        historyStatement.bindNull(2);
                    } else {
                        historyStatement.bindText(2, name);
                    }
                    // The timestamp and id fill the last two placeholders; an id with no matching
                    // row leaves the table unchanged.
                    historyStatement.bindLong(3, historyTimeStamp);
                    historyStatement.bindLong(4, historyId);
                    historyStatement.step();
                } finally {
                    historyStatement.close();
                }
                break;
            default:
                long tabTimeStamp = this.timeStamp;
                int tabId = this.id;
                SQLiteStatement tabStatement = ((SQLiteConnection) obj).prepare("UPDATE newtabs SET hostUrl = ?, tabHostName = ?, timestamp = ?, selectedTab = ? WHERE tabId = ?");
                try {
                    String tabUrl = this.hostUrl;
                    if (tabUrl == null) {
                        tabStatement.bindNull(1);
                    } else {
                        tabStatement.bindText(1, tabUrl);
                    }
                    String tabName = this.hostName;
                    if (tabName == null) {
                        tabStatement.bindNull(2);
                    } else {
                        tabStatement.bindText(2, tabName);
                    }
                    tabStatement.bindLong(3, tabTimeStamp);
                    // selectedTab is always set to 1, so this update also marks the tab selected;
                    // other tabs are not cleared here.
                    tabStatement.bindLong(4, 1L);
                    // Matched by tabId; if no newtabs row has it, nothing is written and no row is
                    // inserted.
                    tabStatement.bindLong(5, tabId);
                    tabStatement.step();
                } finally {
                    tabStatement.close();
                }
                break;
        }
        return null;
    }
}
