package readers

/** Reads a message's fields by their field numbers. */
interface BooleanSource {
    fun getBoolean(fieldNumber: Int): Boolean
}
