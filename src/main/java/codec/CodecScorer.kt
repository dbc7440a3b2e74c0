package codec

/** Scores a decoder for a format; higher scores sort first. */
fun interface CodecScorer {
    fun score(producedData: Any?): Int
}
