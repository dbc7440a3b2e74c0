/*
 * NetworkResult case carrying a CallErrors value that describes why a request failed.
 */
package app.result

import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util.CallErrors
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util.NetworkResult

    data class Error(val exception: CallErrors): NetworkResult()
