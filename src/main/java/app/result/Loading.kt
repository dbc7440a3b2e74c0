/*
 * Shared stateless NetworkResult emitted before a request's outcome is known.
 */
package app.result

import com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util.NetworkResult

    object Loading: NetworkResult()
