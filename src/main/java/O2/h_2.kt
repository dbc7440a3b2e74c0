package O2

import java.security.MessageDigest

// A pooled digest, reused to hash cache keys.
class h_2(@JvmField val a: MessageDigest)
