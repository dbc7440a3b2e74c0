package encoders

import options.EncoderRef

/** One registered encoder and the data class it accepts. */
class EncoderEntry(@JvmField val dataClass: Class<*>, @JvmField val encoder: EncoderRef)
