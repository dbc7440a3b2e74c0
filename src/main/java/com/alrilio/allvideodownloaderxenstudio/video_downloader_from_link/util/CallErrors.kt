package com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util

import androidx.annotation.Keep

@Keep
sealed class CallErrors<T>
