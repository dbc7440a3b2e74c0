package header

/** Reads the Kotlin metadata header of a class file. */
class HeaderReader {
    var version: IntArray? = null
    var multifileClassName: String? = null
}
