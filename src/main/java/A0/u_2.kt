package A0

import android.media.MediaCodec

// A started codec driven synchronously, with its loudness controller.
class u_2(@JvmField val a: MediaCodec, @JvmField val b: B0.z_2?) : E0.n_2
