/*
 * NetworkResult case carrying the parsed response; its data field may be null.
 */
package app.result

import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.model.SocialResponse
import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util.NetworkResult

    data class Success(val data: SocialResponse?): NetworkResult()
