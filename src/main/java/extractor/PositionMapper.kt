package extractor

/** Turns a time in microseconds into the target position a seek looks for. */
fun interface PositionMapper {
    fun positionForTime(j: Long): Long
}
