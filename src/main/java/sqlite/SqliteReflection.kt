package sqlite

import ads.SwitchAction

/** SQLiteDatabase's hidden getThreadSession method, looked up once on first use (null where absent). */
object SqliteReflection {
    @JvmField val getThreadSessionMethod: Lazy<Any?> = lazy(SwitchAction(23))
}
