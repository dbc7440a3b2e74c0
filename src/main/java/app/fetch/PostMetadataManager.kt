/*
 * Wraps one metadata request to the API in a Flow of NetworkResult states. Upstream, the response
 * is mapped to Success, ErrorException or ErrorServer. IO failures are retried with growing
 * delays. Loading is emitted once first, and values that arrive quickly are debounced. The request
 * runs on the IO dispatcher, and any exception still left becomes an Error.
 */
package app.fetch

import android.util.Log
import app.api.SocialDownloadApi
import app.result.Error
import app.result.ErrorException
import app.result.ErrorServer
import app.result.Loading
import app.result.Success
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model.Payload
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import java.io.IOException

class PostMetadataManager(private val api: SocialDownloadApi) {

    init {
        Log.d("DEBUG123", "PostMetadataManagerImpl initialized with Api: $api")
    }


    fun fetchPostMetadata(
        payLoad: Payload
    ): Flow<NetworkResult> {
        return flow<NetworkResult> {
            val response = api.fetchPostMetadata(payLoad)

            // Print the payload to Log
            Log.e("getPostMetaData", "getPostMetaData: $payLoad")

                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null) {
                            emit(Success(data))
                        } else {
                            // A successful response with an empty body yields Loading and then an
                            // Error; when errorBody is null, the message becomes the text "null".
                            emit(Loading)
                            emit(Error(ErrorException(response.errorBody()?.string().toString())))
                        }
                    } else {
                        emit(Error(ErrorServer(response.errorBody()?.string().toString())))
                    }
                }
               .retryWhen { cause, attempt ->
                   if (cause is IOException && attempt < 3) {
                       delay(1000 * (attempt + 1)) // Wait longer after each failed attempt
                       true
                   } else{
                       false
                   }
               }
               .onStart { emit(Loading)
                }.debounce(1000) // Emit only if no other value arrives within 1 second
               .flowOn(Dispatchers.IO)
               .catch { e-> emit(Error(ErrorException(e.message.toString()))) }

    }
}
