/*
 * Reads a resource's size from a URL string through a HEAD request on a Firebase
 * Performance-instrumented connection, returning Content-Length, or 0 when the URL is malformed or
 * the request throws.
 */
package app.network

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class FileSizeFetcher (
        val urlString: String,
        val timeout: Int) {

    fun fetch(): Int {
        Log.d("fileSize", "url for size: $urlString")
        var urlConnection: HttpURLConnection? = null
        var fileSize = 0
        val parsedUrlStr = urlString.removeSuffix(", ").trim()
        val url: URL? = try {
            URL(parsedUrlStr)
        } catch (e: MalformedURLException) {
            null
        }
        try {
            url?.let { it ->
                urlConnection = FirebasePerfUrlConnection.instrument(it.openConnection()) as HttpURLConnection
                with(urlConnection!!) {
                    connectTimeout = timeout
                    readTimeout = 5000
                    requestMethod = "HEAD"
                    // Getting the input stream makes the connection send the request, so
                    // contentLength is read from the response.
                    inputStream?.close()
                    Log.d("fileSize", "getFileSize: $contentLength")
                    return contentLength
                }
            }
        } catch (e: Exception) {
        } finally {
            urlConnection?.disconnect()
        }

        return fileSize
    }
}
