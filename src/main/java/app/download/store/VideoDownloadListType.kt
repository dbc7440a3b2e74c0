package app.download.store

import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems

/**
 * DownloadStore passes this type's b when reading the saved downloading-task list.
 */
class VideoDownloadListType : C5.a_2<List<VideoDownloadItems>>()
