package app.core

import android.media.AudioDeviceInfo
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver

/**
 * Follows the audio output's capabilities for the player's attributes and routed device (told by
 * NetworkChangeReceiver kind 0 on HDMI plug broadcasts); the listener hears only real changes.
 */
class CapabilitiesTracker(
    @JvmField val attributes: AudioAttributes,
    @JvmField val device: AudioDeviceInfo?,
    private val listener: AudioCapabilitiesReceiver.Listener,
) {
    private var capabilities: AudioCapabilities? = null

    fun onCapabilitiesChanged(newCapabilities: AudioCapabilities) {
        if (newCapabilities != capabilities) {
            capabilities = newCapabilities
            listener.onAudioCapabilitiesChanged(newCapabilities)
        }
    }
}

/** Reads the capabilities for a broadcast (the sticky HDMI state is read again by media3). */
object Capabilities {
    @JvmStatic
    fun fromIntent(context: android.content.Context?, intent: android.content.Intent?, attributes: AudioAttributes, device: AudioDeviceInfo?): AudioCapabilities =
        AudioCapabilities.getCapabilities(context!!, attributes, device)
}
