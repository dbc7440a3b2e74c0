package bytestream

/** Argument checks for reads into arrays. */
object Checks {
    /** Throws when [offset] and [count] do not lie within an array of [size]. */
    @JvmStatic
    fun checkRange(size: Long, offset: Long, count: Long) {
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}
