package transport

import com.google.firebase.encoders.DataEncoder

/** The log upload's settings: the read timeout and the encoder that writes a batch as JSON. */
class TransportBackend(@JvmField val encoder: DataEncoder, @JvmField val readTimeout: Int)
