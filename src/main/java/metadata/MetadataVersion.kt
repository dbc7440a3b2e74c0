package metadata

// The version of the Kotlin metadata a class finder accepts.
class MetadataVersion(vararg val numbers: Int) {
    companion object {
        // The version this reader was written for.
        @JvmField
        val DEFAULT = MetadataVersion(1, 9, 0)
    }
}
