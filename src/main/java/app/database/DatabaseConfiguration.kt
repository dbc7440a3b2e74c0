/*
 * Holds the settings used to open a SQLite database through a support open helper.
 */
package app.database

class DatabaseConfiguration(
    val context: android.content.Context,
    val name: String?,
    val callback: androidx.sqlite.db.SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean
)
