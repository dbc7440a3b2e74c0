package app.descriptors

/** Where a declaration comes from; NONE for declarations read from metadata. */
interface SourceElements {
    companion object {
        @JvmField
        val NONE: SourceElements = object : SourceElements {}
    }
}
