package descriptors

import lookup.LookupSource
import names.SimpleName

/** A class declaration found by the deserializer. */
interface ClassEntry {
    fun innerClassesScope(): Scope?

    interface Scope {
        fun findClassifier(name: SimpleName, source: LookupSource): Any?
    }
}
