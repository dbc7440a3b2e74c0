package com.alrilio.allvideodownloaderxenstudio.video_downloader_from_link.util

import androidx.annotation.Keep

@Keep
// Its cases (ErrorServer, ErrorException) live in app.result, which a sealed class would not allow.
abstract class CallErrors
