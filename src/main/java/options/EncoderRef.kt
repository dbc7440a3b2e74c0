package options

/** An encoder (Glide's Encoder). */
typealias EncoderRef = com.bumptech.glide.load.Encoder<*>
