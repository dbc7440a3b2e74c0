/*
 * CallErrors holding a message that may be null; equality and hash use only that text, so equal
 * messages compare equal.
 */
package app.result

import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util.CallErrors

class ErrorException(val throwable: String?): CallErrors() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorException) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0.
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "ErrorException(throwable=$throwable)"
    }

}
