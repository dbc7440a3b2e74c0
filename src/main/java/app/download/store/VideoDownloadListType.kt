/*
 * Carries the full List<VideoDownloadItems> type so Gson can rebuild stored lists.
 */
package app.download.store

import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems
import com.google.gson.reflect.TypeToken

class VideoDownloadListType : TypeToken<List<VideoDownloadItems>>()
