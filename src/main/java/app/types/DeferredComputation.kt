package app.types

import app.deserialized.DeserializedClass
import app.proto.EnumEntryProto

/** A value computed later from [first] and [second], chosen by [kind]. */
class DeferredComputation(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The annotations on an enum entry of a deserialized enum class.
        19 -> (first as DeserializedClass).enumEntryAnnotations(second as EnumEntryProto)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
