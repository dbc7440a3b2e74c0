package metadata

// The version of the Kotlin metadata a class finder accepts.
class MetadataVersion(vararg val numbers: Int)
