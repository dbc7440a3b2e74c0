/*
 * Sends a HEAD request with the given timeouts and returns the server's Content-Length, or -1 when
 * the request throws.
 */
package app.network

import java.net.HttpURLConnection
import java.net.URL

class ContentLengthFetcher (
        val url: URL,
        val connectTimeout: Int,
        val readTimeout: Int) {
    fun fetch(): Int {
        // -1 is kept if any step throws; contentLength is also -1 when the header is absent.
        var fileSize = -1
        try {
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.apply {
                this.connectTimeout = this@ContentLengthFetcher.connectTimeout
                this.readTimeout = this@ContentLengthFetcher.readTimeout
                requestMethod = "HEAD"
                connect()
                fileSize = contentLength
                disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fileSize
    }
}
