package app.data;

import androidx.room.support.AutoClosingRoomOpenHelper;

import app.database.SupportDatabase;

import app.sqlite.DatabaseConnection;
import app.sqlite.SqlStatement;

import kotlin.jvm.functions.Function1;

/**
 * Each variant runs one query: 0 and 2 return a Boolean for rows in TabsHistory or History, 1
 * returns the History count.
 */
public final class HostUrlCountQuery implements Function1 {
    public final int variant;
    public final String hostUrl;

    public HostUrlCountQuery(String hostUrl, int variant) {
        this.variant = variant;
        this.hostUrl = hostUrl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.variant) {
            case 0: {
                SqlStatement statement = ((DatabaseConnection) obj).prepare("SELECT COUNT(*) FROM TabsHistory WHERE hostUrl = ?");
                try {
                    String url = this.hostUrl;
                    // A null hostUrl binds NULL, and `hostUrl = NULL` matches no row, so the count
                    // is 0.
                    if (url == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, url);
                    }
                    boolean exists = false;
                    if (statement.step()) {
                        // Any non-zero count means at least one row exists.
                        if (((int) statement.getLong(0)) != 0) {
                            exists = true;
                        }
                    }
                    return Boolean.valueOf(exists);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                SqlStatement statement = ((DatabaseConnection) obj).prepare("SELECT COUNT(*) FROM History WHERE hostUrl = ?");
                try {
                    String url = this.hostUrl;
                    if (url == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, url);
                    }
                    // COUNT(*) always yields one row; 0 is only a fallback if step returns false.
                    return Integer.valueOf(statement.step() ? (int) statement.getLong(0) : 0);
                } finally {
                    statement.close();
                }
            }
            case 2: {
                SqlStatement statement = ((DatabaseConnection) obj).prepare("SELECT COUNT(*) FROM History WHERE hostUrl = ?");
                try {
                    String url = this.hostUrl;
                    if (url == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, url);
                    }
                    boolean exists = false;
                    if (statement.step()) {
                        if (((int) statement.getLong(0)) != 0) {
                            exists = true;
                        }
                    }
                    return Boolean.valueOf(exists);
                } finally {
                    statement.close();
                }
            }
            default:
                // Variants other than 0–2 expect a SupportDatabase, not a DatabaseConnection.
                result = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.o(this.hostUrl, (SupportDatabase) obj);
                return result;
        }
    }
}
