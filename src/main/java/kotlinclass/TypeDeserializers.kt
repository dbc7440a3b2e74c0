package kotlinclass

/** How deserialized types are built. */
interface TypeDeserializers {
    companion object {
        val DEFAULT: TypeDeserializers = object : TypeDeserializers {}
    }
}
