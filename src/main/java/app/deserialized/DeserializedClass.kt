package app.deserialized

import app.annotations.AnnotationEntry
import app.descriptors.ClassDescriptor
import app.proto.EnumEntryProto

/** A class read from Kotlin metadata. */
interface DeserializedClass : ClassDescriptor {
    val context: Context

    /** The annotations written on one of this enum class's entries. */
    fun enumEntryAnnotations(proto: EnumEntryProto): List<AnnotationEntry>

    interface Context {
        val components: Any?
    }
}
