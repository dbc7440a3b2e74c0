package app.api

import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model.Payload
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model.SocialResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The link-download REST API: posts a post's URL and gets its title, thumbnail and media links. */
interface SocialDownloadApi {
    @POST("autolink")
    suspend fun fetchPostMetadata(@Body payload: Payload): Response<SocialResponse>
}
