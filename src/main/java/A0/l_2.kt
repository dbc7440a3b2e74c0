package A0

import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface

// What a codec is configured with: a_5 the codec, b its format, d the output surface, e the crypto
// session and f the loudness controller.
class l_2(
    @JvmField val a_5: E0.q_2,
    @JvmField val b: MediaFormat,
    @JvmField val d: Surface?,
    @JvmField val e: MediaCrypto?,
    @JvmField val f: B0.z_2?
)
