package app.audio

import android.media.AudioManager
import android.os.Handler
import app.callbacks.SwitchRunnable

/** Hands audio focus changes to [listener] on [handler]'s thread. */
class AudioFocusHandler(
    val listener: AudioManager.OnAudioFocusChangeListener,
    private val handler: Handler
) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        handler.post(SwitchRunnable(this, focusChange, 11))
    }
}
