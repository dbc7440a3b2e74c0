package deserialization

/** Default settings of deserialization. */
object DeserializationDefaults {
    /** Whether enum classes get their entries property. */
    val enumEntries: Boolean = true
}
