package com.alrilio.allvideodownloaderxenstudio.helper.dailymotion_helper

import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import java.io.IOException
import java.net.URL

/**
 * Reads a Dailymotion player metadata document (`/player/metadata/video/<id>`) on its own thread
 * and reports the video it offers: the largest MP4 quality, or else the HLS ("auto") stream,
 * which is downloaded in chunks.
 */
abstract class DailymotionVideoContentSearch(
    val activity: FragmentActivity,
    val metadataUrl: String,
    val pageUrl: String,
    val pageTitle: String,
) : Thread() {

    abstract fun onStartInspectingURL()

    abstract fun onFinishedInspectingURL(finishedAll: Boolean)

    @Throws(IOException::class)
    abstract fun onVideoFound(
        size: String?, type: String, link: String, name: String, page: String, chunked: Boolean, website: String
    )

    override fun run() {
        onStartInspectingURL()
        try {
            val metadata = JSONObject(URL(metadataUrl).readText())
            val qualities = metadata.getJSONObject("qualities")
            var bestHeight = -1
            var link: String? = null
            var type = "video/mp4"
            for (key in qualities.keys()) {
                val sources = qualities.getJSONArray(key)
                for (i in 0 until sources.length()) {
                    val source = sources.getJSONObject(i)
                    val height = key.toIntOrNull() ?: continue
                    if (source.optString("type") == "video/mp4" && height > bestHeight) {
                        bestHeight = height
                        link = source.getString("url")
                    }
                }
            }
            if (link == null) {
                val auto = qualities.optJSONArray("auto")
                if (auto != null && auto.length() > 0) {
                    link = auto.getJSONObject(0).getString("url")
                    type = auto.getJSONObject(0).optString("type", "application/x-mpegURL")
                }
            }
            if (link != null) {
                val name = pageTitle.ifEmpty { metadata.optString("title", "Dailymotion") }
                onVideoFound(null, type, link, name, pageUrl, bestHeight < 0, "dailymotion")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onFinishedInspectingURL(true)
    }
}
