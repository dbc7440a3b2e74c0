package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.util.JsonReader
import android.util.JsonToken
import app.browser.GeneralWebView
import com.alrilio.allvideodownloaderxenstudio.R
import java.io.IOException
import java.io.StringReader

// Runs the video script in the web view and parses the returned markup for the video source
fun videoUrlParseCoroutine(generalWebView: GeneralWebView) {
    val videoJs = generalWebView.resources.getString(R.string.videoJs)
    generalWebView.binding!!.webView.evaluateJavascript(videoJs) { value ->
        val reader = JsonReader(StringReader(value))
        reader.isLenient = true
        try {
            try {
                // A script with no result gives the text null, which peeks as JsonToken.NULL and
                // is skipped.
                if (reader.peek() == JsonToken.STRING) {
                    val nextString = reader.nextString()
                    if (nextString != null) {
                        val extractedUrl = nextString.substringAfter("\"video active").substringAfter("src=\"").substringBefore("\"")
                        val bgImageUrl = nextString.substringAfter("background-image:").substringAfter("https:")
                        val result1 = bgImageUrl.substringBefore(");")
                        // Adds back the https: that substringAfter removed, then unescapes &amp;
                        // and &quot; and strips backslashes.
                        val imageUrl = ("https:" + result1).replace("&amp;", "&").replace("\\&quot;", "\"").replace("&quot;", "\"").replace("\\", "").replace("\\n", "")
                        if (extractedUrl.startsWith("https://")) {
                            try {
                                val findViewById = generalWebView.view
                                if (findViewById != null) {
                                    findViewById.post { }
                                }
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                        }
                    }
                }
            } catch (e12: Exception) {
                e12.printStackTrace()
            }
        } finally {
            try {
                reader.close()
            } catch (e: IOException) {
                // An IOException from close is rethrown unchecked inside the JavaScript callback.
                throw RuntimeException(e)
            }
        }
    }
}
