/*
 * Plays a local video file whose path arrives in the "path" intent extra, using an ExoPlayer shown
 * in the layout's player view. The player is built, given the media item and started in onCreate.
 * On leaving the foreground, onPause records whether playback was active and pauses it, and
 * onResume uses that record to restart it. onDestroy releases the player, and back press just
 * finishes the activity.
 */
package com.alrilio.allvideodownloaderxenstudio.video_player.activities

import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity
import databinding.RuVideoPlayerBinding
import app.ui.setContentViewWithInsets
import java.io.File

class VideoPlayerActivity : BaseActivity() {

    private val binding by lazy {
        RuVideoPlayerBinding.inflate(layoutInflater)
    }
    var instance: VideoPlayerActivity? = null
    var player: ExoPlayer? = null
    private var resumeOnReturn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithInsets(binding)

        instance = this

        // The extra is treated as a filesystem path and wrapped in a file Uri for the player.
        val stringExtra = intent.getStringExtra("path")
        val videoUri: Uri = Uri.fromFile(stringExtra?.let { File(it) })

        if (videoUri != null) {
            player = ExoPlayer.Builder(instance!!).build()
            binding.player.player = player

            val mediaItem: MediaItem = MediaItem.fromUri(videoUri)
            val mPlayer = player
            mPlayer?.setMediaItem(mediaItem)

            player?.prepare()
            // Setting playWhenReady makes playback start on its own once preparation has buffered
            // enough, so no separate play call is needed.
            player?.playWhenReady = true
        }

        onBackPressedDispatcher.addCallback(this@VideoPlayerActivity, backPressedCallback)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // Clearing the field after release means any later player?. call does nothing instead of
        // reaching a released player.
        player = null
    }

    override fun onPause() {
        super.onPause()
        val currentPlayer = player
        // Playback is paused whenever it is playing or requested, so leaving the foreground stops the
        // audio.
        resumeOnReturn = currentPlayer?.playWhenReady == true
        if (resumeOnReturn) {
            player?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeOnReturn) {
            // Clearing the flag ties each resume to exactly one pause that interrupted active
            // playback.
            resumeOnReturn = false
            player?.play()
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
