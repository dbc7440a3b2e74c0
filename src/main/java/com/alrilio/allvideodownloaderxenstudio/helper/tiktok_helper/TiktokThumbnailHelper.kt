/*
 * Loads a TikTok video's thumbnail into an ImageView without blocking the main thread.
 * fetchThumbnailFromApi builds a Retrofit client for the TikTok base URL, then on an IO coroutine
 * first requests the video URL through a_2.o0 with redirects followed and logs the reply. It then
 * calls getVideoDetails to read thumbnailUrl and switches to the main dispatcher to hand that URL
 * to Glide. Any exception along the way is logged and the image is left unchanged.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.tiktok_helper

import android.content.Context
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o9.a_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object TiktokThumbnailHelper {

    data class VideoDetailsResponse(val thumbnailUrl: String)
    interface TikTokService {
        @GET("video/details")
        suspend fun getVideoDetails(@Query("url") videoUrl: String): VideoDetailsResponse
    }


    /**
     * Each call builds a fresh Retrofit instance and launches a job that is never returned, so
     * callers cannot await or cancel it.
     */
    fun fetchThumbnailFromApi(context: Context, videoUrl: String, img: ImageView) {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://tiktok.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val service = retrofit.create(TikTokService::class.java)


        CoroutineScope(Dispatchers.IO).launch {

            try {
                // This reply is only logged, but if the request throws, the API call below is
                // skipped and the catch block runs.
                val connection = a_2.o0(videoUrl)
                connection.followRedirects(true)
                val makeRequest = connection.get()
                Log.d("thumbnail_link", "fetchThumbnailFromApi: $makeRequest\n\n")



                val response = service.getVideoDetails(videoUrl)
                val thumbnailUrl = response.thumbnailUrl

                // Glide and the ImageView are used on the main dispatcher, while the network calls
                // stay on IO.
                withContext(Dispatchers.Main) {
                    Log.d("thumbnail_link", "fetchThumbnailFromApi: $thumbnailUrl")
                    Glide.with(context).load(thumbnailUrl).into(img)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("thumbnail_link", "fetchThumbnailFromApi: $e")
            }

        }


    }

}
