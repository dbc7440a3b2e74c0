/*
 * Handles either a network result for the link screen or, for any other kind, closes the activity
 * with a result code. Kind 0 acts only while the download view model's isWaitingForResponse is
 * true. A usable success clears that flag and, when media are present, passes the response to
 * showFacebookBottomSheet, so later results are ignored. Loading shows the loading layout, and an
 * error hides it and logs a message.
 */
package app.activity.listeners

import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util.NetworkResult
import app.result.Error
import app.result.ErrorException
import app.result.ErrorServer
import app.result.Loading
import app.result.Success
import app.network.DownloadUtils

class NetworkResponseHandler(private val activity: LinkPasteDownloadActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast is unconditional, so kind 0 must receive a NetworkResult, and anything
                // else throws ClassCastException.
                val networkResponse = p1 as NetworkResult
                if (activity.downloadViewModel.isWaitingForResponse) {
                    Log.d("onresponseRecieved", "initUi: $networkResponse")
                    when (networkResponse) {
                        is Success -> {
                            // The !! throws NullPointerException if a Success arrives with null
                            // data.
                            val response = networkResponse.data!!
                            // A success whose payload reports error true is only logged and leaves
                            // isWaitingForResponse set, so a later result is still handled.
                            if (response.error == true) {
                                Log.e("TAG", "initObservers: " + response.message)
                                return Unit
                            }
                            // The flag is cleared before processing, so an empty media list or an
                            // exception below still ends the wait.
                            activity.downloadViewModel.isWaitingForResponse = false
                            try {
                                Log.i("onresponseRecieved", "processServerResponse: $response")
                                if (!response.medias.isNullOrEmpty()) {
                                    activity.showFacebookBottomSheet(response)
                                } else {
                                    Log.d("processServerResponse", "processServerResponse: No media found!")
                                }
                            } catch (e: Exception) {
                                Log.e("TAG", "ex:" + e.message)
                            }
                        }
                        is Loading -> {
                            DownloadUtils.showButton(activity.binding.loadingLayout)
                        }
                        is Error -> {
                            DownloadUtils.hideButton(activity.binding.loadingLayout)
                            // Builds the log text from the wrapped throwable. Only ErrorServer and
                            // ErrorException are matched, and any other type throws.
                            val errorString = when (val ex = networkResponse.exception) {
                                is ErrorServer -> "Server error: " + ex.throwable
                                is ErrorException -> "Exception error: " + ex.throwable
                                else -> throw NoWhenBranchMatchedException()
                            }
                            Log.e("TAG", "initObservers: $errorString")
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                // p1 is ignored for this kind.
                activity.setResult(1111)
                activity.finish()
            }
        }
        // Unit is returned on every path that does not throw, which fits the (Any?) -> Any? shape.
        return Unit
    }
}
