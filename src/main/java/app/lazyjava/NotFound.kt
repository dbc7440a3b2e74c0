package app.lazyjava

import app.reflection.LookupResult

/** A lookup that found no Kotlin class. */
class NotFound private constructor() : LookupResult() {
    companion object {
        @JvmField
        val INSTANCE = NotFound()
    }
}
