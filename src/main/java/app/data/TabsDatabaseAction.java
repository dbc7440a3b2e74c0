/*
 * Runs single-row tab operations chosen by variant. The first three delete a TabsHistory row by id
 * or load a NewTabs row only when that tab is marked selected. The higher variants set the
 * version, check for an upgrade or size the statement cache. Each prepared statement is closed in
 * a finally block, so none outlives a call. The delete variants return null after the switch.
 */
package app.data;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alrilio.allvideodownloaderxenstudio.models.NewTabs;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Tab action chosen by variant; 0–2 expect a SQLiteConnection, while 3 and above expect a
 * SupportSQLiteDatabase.
 */
public final class TabsDatabaseAction implements Function1 {
    public final int variant;
    /**
     * Serves as a row id, tab id, version number or cache size, depending on variant.
     */
    public final int tabId;

    public TabsDatabaseAction(int tabId, int variant) {
        this.variant = variant;
        this.tabId = tabId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.variant) {
            case 0:
                int historyId = this.tabId;
                // Deletes by the row id column, not by tabId. Variant 2 runs the same delete
                // because SQLite ignores case in table names.
                SQLiteStatement deleteStatement = ((SQLiteConnection) obj).prepare("DELETE FROM tabshistory WHERE id = ?");
                try {
                    deleteStatement.bindLong(1, historyId);
                    deleteStatement.step();
                    // break leaves the switch only after finally has closed the statement, and the
                    // method then returns null.
                    break;
                } finally {
                    deleteStatement.close();
                }
            case 1:
                int selectedTabId = this.tabId;
                // Both conditions must hold, so a tab that exists but is not selected gives null,
                // just as an unknown tabId does.
                SQLiteStatement selectStatement = ((SQLiteConnection) obj).prepare("SELECT * FROM newtabs WHERE selectedTab = ? AND tabId = ?");
                try {
                    selectStatement.bindLong(1, 1L);
                    selectStatement.bindLong(2, selectedTabId);
                    // Column indexes are found by name, so the column order of SELECT * does not
                    // matter, and a missing column throws.
                    int tabIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "tabId");
                    int tabHostNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "tabHostName");
                    int hostUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "hostUrl");
                    int timeStampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "timeStamp");
                    int selectedTabIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "selectedTab");
                    NewTabs newTabs = null;
                    String text = null;
                    // Only the first matching row is read; with no match the method returns null.
                    if (selectStatement.step()) {
                        int id = (int) selectStatement.getLong(tabIdIndex);
                        String tabHostName = selectStatement.isNull(tabHostNameIndex) ? null : selectStatement.getText(tabHostNameIndex);
                        if (!selectStatement.isNull(hostUrlIndex)) {
                            text = selectStatement.getText(hostUrlIndex);
                        }
                        // selectedTab is read back as a boolean, so any nonzero stored value gives
                        // true.
                        newTabs = new NewTabs(id, tabHostName, text, selectStatement.getLong(timeStampIndex), ((int) selectStatement.getLong(selectedTabIndex)) != 0);
                    }
                    return newTabs;
                } finally {
                    selectStatement.close();
                }
            case 2:
                int tabsHistoryId = this.tabId;
                SQLiteStatement deleteHistoryStatement = ((SQLiteConnection) obj).prepare("DELETE FROM TabsHistory WHERE id = ?");
                try {
                    deleteHistoryStatement.bindLong(1, tabsHistoryId);
                    deleteHistoryStatement.step();
                    break;
                } finally {
                    deleteHistoryStatement.close();
                }
            // 3 and above are room-runtime's own AutoClosingSupportSQLiteDatabase lambdas (setVersion,
            // needUpgrade, setMaxSqlCacheSize), merged into this class by the shrinker.
            case 3:
                ((SupportSQLiteDatabase) obj).setVersion(this.tabId);
                return kotlin.Unit.INSTANCE;
            case 4:
                // needUpgrade's boolean is boxed and returned as the Function1 result.
                result = ((SupportSQLiteDatabase) obj).needUpgrade(this.tabId);
                return result;
            default:
                ((SupportSQLiteDatabase) obj).setMaxSqlCacheSize(this.tabId);
                return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
