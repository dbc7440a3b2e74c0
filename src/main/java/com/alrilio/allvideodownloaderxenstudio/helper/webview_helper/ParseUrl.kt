/*
 * Fetches web pages and pulls video details out of their raw text by cutting substrings between
 * fixed markers, then wraps the pieces in model objects. getRemoteContent is the shared fetcher:
 * getFandomVideoInfo runs it on the IO dispatcher and maps the JSON with Gson, while
 * getTedVideoMp4Info runs it on the caller's dispatcher and scans the page's __NEXT_DATA__
 * element. getImdbVideoInfo fetches with Jsoup itself, blocking the calling thread, and rebuilds a
 * small JSON document around the cut text. Failures are logged and turned into null or an empty
 * list instead of being thrown.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.util.Log

import app.network.DownloadUtils

import com.google.gson.Gson
import com.alrilio.allvideodownloaderxenstudio.models.Imdb
import com.alrilio.allvideodownloaderxenstudio.models.PlayBack
import com.alrilio.allvideodownloaderxenstudio.models.TedUrlDetails
import com.alrilio.allvideodownloaderxenstudio.models.fandom.Fandom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

import org.json.JSONObject

object ParseUrlKt {

    /**
     * Returns the text between the first occurrence of start and the next end after it, or "" if
     * either marker is missing. Example: source "a[xy]b", start "[", end "]" gives startIndex 1,
     * startPos 2, endIndex 4, result "xy".
     */
    fun extractSubstringBetween(source: String, start: String, end: String): String {
        val startIndex = source.indexOf(start)
        if (startIndex == -1) {
            return ""
        }
        val startPos = startIndex + start.length
        val endIndex = source.indexOf(end, startPos)
        if (endIndex != -1) {
            return source.substring(startPos, endIndex)
        }
        return ""
    }

    suspend fun getFandomVideoInfo(str: String): Fandom? {
        return try {
            // The JSONObject step makes sure the text is a JSON object before Gson maps it; any
            // fetch or parse failure is caught below and gives null.
            val remoteContent = withContext(Dispatchers.IO) { getRemoteContent(str) }
            Gson().fromJson(JSONObject(remoteContent).toString(), Fandom::class.java)
        } catch (e: Exception) {
            Log.e("getRemoteContent", "getFandomVideoInfo data: e $e ")
            null
        }
    }

    /**
     * Only passes on the result of getFandomVideoInfo, null included.
     */
    suspend fun getFandomVideoLink(str: String): Fandom? {
        val fandomInfo = getFandomVideoInfo(str) ?: return null
        return fandomInfo
    }

    fun getImdbVideoInfo(str: String?): ArrayList<Imdb> {
        val list = ArrayList<Imdb>()
        return try {
            // A null str leaves doc and script null, so content becomes "null" and both cuts come
            // back empty.
            val doc = str?.let { Jsoup.connect(it).get() }
            // Fall back to an empty div when the page has no __NEXT_DATA__ script
            val script = doc?.getElementById("__NEXT_DATA__") ?: doc?.createElement("div")
            val content = script.toString()

            val videoList = extractSubstringBetween(content, "\"playbackURLs\":[", "\"PlaybackURL\"}]")
            val image = extractSubstringBetween(content, "\"thumbnail\":", ".jpg\"")

            // With an empty cut the rebuilt text is not valid JSON, parsing throws, and the empty
            // list is returned.
            val json = JSONObject("{\"playbackURLs\":[$videoList\"PlaybackURL\"}]}")
            val playBack: PlayBack = Gson().fromJson(json.toString(), PlayBack::class.java)
            list.add(Imdb(playBack, "https:$image.jpg"))
            list
        } catch (e: Exception) {
            Log.e("getRemoteContent", "getImdbVideoLink: Exception $e")
            list
        }
    }

    fun getRemoteContent(url: String): String? {
        try {
            val httpUrl = URL(url)
            val data = StringBuilder()
            // Lines are joined with no separators, so line breaks are lost; use closes the reader
            // even if reading fails.
            BufferedReader(InputStreamReader(httpUrl.openStream())).use {
                it.lineSequence().forEach { con -> data.append(con) }
            }
            return data.toString()
        } catch (e: Exception) {
            Log.e("getRemoteContent", "getRemoteContent: exception $e" )
            return null
        }
    }

    suspend fun getTedVideoMp4Info(str: String): ArrayList<TedUrlDetails> {
        val list = ArrayList<TedUrlDetails>()
        return try {
            // If the fetch fails (null), the let body is skipped and the list stays empty.
            getRemoteContent(str)?.let { remoteContent ->
                val doc = Jsoup.parse(remoteContent)
                    ?: throw IllegalStateException("Parsing failed for TED page content.")
                // If the element is missing, this is null, every field below is null and falls
                // back to "".
                doc.getElementById("__NEXT_DATA__").apply {
                    DownloadUtils.logMessage("getTedVideoMp4Info","sampleDiv $this" )
                    // Each value comes from substringAfter/substringBefore, which return the whole
                    // input when a marker is absent, so a field can hold unrelated text rather
                    // than "".
                    val oldFandomVideo = this?.toString()?.substringAfter("\"bitrate\\\":")?.substringBefore(",")
                    // The title marker has unescaped quotes, unlike the others; quotes and
                    // backslashes are then stripped from the value.
                    val fandomTitle = this?.toString()?.substringAfter("\"title\":")?.substringBefore(",")?.replace("\"", "")?.replace("\\", "")
                    val fandomThumbUrl = this?.toString()?.substringAfter("\"thumb\\\":\\\"")?.substringBefore("\",")
                    val fandomMp4Url = this?.toString()?.substringAfter("file\\\":\\\"")?.substringBefore("\\\"}")
                    DownloadUtils.logMessage("getTedVideoMp4Info","videoLink $fandomMp4Url" )
                    // Argument order: title, mp4 link, bitrate text, thumbnail.
                    list.add(TedUrlDetails(fandomTitle ?: "", fandomMp4Url ?: "", oldFandomVideo ?:"",fandomThumbUrl ?:""))
                }
            }
            return list
        } catch (e: Exception) {
            Log.e("TAG", "getTedVideoMp4Info: $e" )
            return list
        }
    }

    /**
     * Passes on the list from getTedVideoMp4Info; an exception gives a new empty list.
     */
    suspend fun getTedVideoMp4Link(str: String): ArrayList<TedUrlDetails> {
        var tedMp4 = ArrayList<TedUrlDetails>()
        return try {
            return getTedVideoMp4Info(str) ?: tedMp4

        } catch (e: Exception) {
            return ArrayList()
        }

    }
}
