package androidx.media3.common

/** A media format (mime type, codecs, sizes) of a track. */
typealias b_2 = Format
