package app.lazyjava

import app.reflection.LookupResult

/** A lookup that found a Kotlin class file that declares no class (facade, synthetic part). */
class SyntheticClass private constructor() : LookupResult() {
    companion object {
        @JvmField
        val INSTANCE = SyntheticClass()
    }
}
