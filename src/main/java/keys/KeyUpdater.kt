package keys

import java.security.MessageDigest

// Adds an option's value to a cache key's digest.
interface KeyUpdater {
    fun update(view: ByteArray, image: Any?, data: MessageDigest)
}
