package app.descriptors

import names.ClassIdentifier

/** A class declaration. */
interface ClassDescriptor {
    /** The class's id, or null when it has none (a local class). */
    val classId: ClassIdentifier? get() = null
}
