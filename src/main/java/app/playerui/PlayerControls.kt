package app.playerui

import android.content.res.Resources
import android.view.View
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView

/**
 * The player's controls: the fullscreen state and the settings window, whose main list
 * (speed, tracks) opens the speed list or the track list in the same popup.
 */
class PlayerControls(
    @JvmField val resources: Resources,
    @JvmField val settingsWindow: PopupWindow,
    private val settingsList: RecyclerView,
    @JvmField val settingsAdapter: SettingsAdapter,
    @JvmField val speedAdapter: RecyclerView.Adapter<*>,
    @JvmField val trackAdapter: RecyclerView.Adapter<*>,
    private val onFullscreenChanged: ((Boolean) -> Unit)?,
) {
    @JvmField var player: Player? = null
    @JvmField var settingsButton: View? = null
    @JvmField var fullscreen = false

    fun setFullscreen(value: Boolean) {
        fullscreen = value
        onFullscreenChanged?.invoke(value)
    }

    /** Shows the given list in the settings window, below the anchor. */
    fun displaySettingsWindow(adapter: RecyclerView.Adapter<*>, anchor: View) {
        settingsList.adapter = adapter
        settingsWindow.dismiss()
        settingsWindow.showAsDropDown(anchor)
    }

    /** The settings window's main list: one subtext (current value) per row. */
    class SettingsAdapter(@JvmField val subtexts: Array<String?>)
}
