package escaping

/**
 * JSON string escapes by char code, for codes below 0x80. [escapeMarkers]: 0 writes the char as
 * it is, 1 writes its full replacement from [escapeStrings] (a \u escape), any other value is
 * the char written after a backslash.
 */
object EscapeTables {
    @JvmField
    val escapeStrings: Array<String?> = arrayOfNulls<String>(128).also { strings ->
        for (c in 0 until 0x20) strings[c] = "\\u%04x".format(c)
    }

    @JvmField
    val escapeMarkers: ByteArray = ByteArray(128).also { markers ->
        for (c in 0 until 0x20) markers[c] = 1
        markers['"'.code] = '"'.code.toByte()
        markers['\\'.code] = '\\'.code.toByte()
        markers['\t'.code] = 't'.code.toByte()
        markers['\r'.code] = 'r'.code.toByte()
        markers['\n'.code] = 'n'.code.toByte()
        markers['\b'.code] = 'b'.code.toByte()
        markers[0x0C] = 'f'.code.toByte()
    }
}
