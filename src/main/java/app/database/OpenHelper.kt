package app.database

/** The app's name for androidx.sqlite's open helper. */
typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
