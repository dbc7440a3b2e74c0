package player

import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

/** Tells a player listener a flag's new value; kind 1 is skip silence. */
class FlagChangedEvent(private val enabled: Boolean, private val kind: Int) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) {
        if (kind == 1) listener.onSkipSilenceEnabledChanged(enabled)
    }
}
