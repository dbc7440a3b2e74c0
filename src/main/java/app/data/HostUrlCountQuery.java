/*
 * Counts rows matching a host URL and returns the count in a form chosen by variant. Variant 0
 * tells whether TabsHistory has any such row, variant 1 returns the History count as an Integer,
 * and variant 2 tells whether History has any. Any other variant executes the stored string as
 * SQL. Each branch prepares, binds, steps and closes its own statement, so an instance holds no
 * open resources between calls.
 */
package app.data;


import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class HostUrlCountQuery implements Function1 {
    public final int variant;
    /**
     * The parameter of the count queries; for the default variant it is the complete SQL text.
     */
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
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM TabsHistory WHERE hostUrl = ?");
                try {
                    String url = this.hostUrl;
                    // A null URL binds NULL, and hostUrl = NULL is never true in SQL, so the count
                    // is 0 and the result is false.
                    if (url == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, url);
                    }
                    boolean exists = false;
                    if (statement.step()) {
                        // The count is narrowed to int before the zero test, and any nonzero count
                        // gives true.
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
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM History WHERE hostUrl = ?");
                try {
                    String url = this.hostUrl;
                    if (url == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, url);
                    }
                    // If step returns no row the result falls back to 0, although COUNT(*) yields
                    // exactly one row.
                    return Integer.valueOf(statement.step() ? (int) statement.getLong(0) : 0);
                } finally {
                    statement.close();
                }
            }
            case 2: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM History WHERE hostUrl = ?");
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
                // Variants other than 0–2 expect a SupportSQLiteDatabase: room-runtime's own
                // AutoClosingSupportSQLiteDatabase.execSQL lambda, merged into this class by the shrinker.
                ((SupportSQLiteDatabase) obj).execSQL(this.hostUrl);
                return kotlin.Unit.INSTANCE;
        }
    }
}
