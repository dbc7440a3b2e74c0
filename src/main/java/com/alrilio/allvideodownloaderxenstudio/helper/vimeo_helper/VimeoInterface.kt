package com.alrilio.allvideodownloaderxenstudio.helper.vimeo_helper

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface

class VimeoInterface(private val context: Context) {

    // Method to download the video
    private fun downloadVideo(videoUrl: String) {
        // Implement video download functionality here
        Log.d("VideoDownload", "Downloading video: $videoUrl")
    }

    // Detect video when playing or loading
    @JavascriptInterface
    fun onVideoDetected(videoUrl: String) {
        // Each call opens a new dialog, even for a URL already offered.
        Log.d("VideoDetected", "Video URL: $videoUrl")
        // Show alert dialog asking if the user wants to download the video
        Handler(Looper.getMainLooper()).post {
            AlertDialog.Builder(context)
                .setTitle("Download Video")
                .setMessage("Do you want to download this video?")
                .setPositiveButton("Yes") { _, _ -> downloadVideo(videoUrl) }
                .setNegativeButton("No", null)
                .show()
        }
    }

    // Detect when video is played
    @JavascriptInterface
    fun onVideoPlayed(videoUrl: String) {
        Log.d("VideoDetected", "Video URL2: $videoUrl")
    }

}
