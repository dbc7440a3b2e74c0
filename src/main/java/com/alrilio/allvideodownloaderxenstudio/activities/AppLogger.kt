package com.alrilio.allvideodownloaderxenstudio.activities

import android.util.Log

/** The main screen's error log. */
object AppLogger {
    fun e(message: String) {
        Log.e("AppLogger", message)
    }
}
