/*
 * CallErrors holding the error body text of a non-successful response; equality and hash use only
 * that text, and a null text hashes to 0.
 */
package app.result

import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util.CallErrors

class ErrorServer(val throwable: String?): CallErrors(){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorServer) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "ErrorServer(throwable=$throwable)"
    }
}
