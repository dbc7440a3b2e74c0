package tracks

import android.widget.PopupWindow

/**
 * The player's track menu. [mode] 0 is the audio track list, whose choice is shown as the label at
 * index 1 of the settings list; [container] holds the window the menu shows in.
 */
class TrackSelectionDialog(val mode: Int, val parent: Settings, val container: Window) {
    class Settings(val holder: Labels)

    class Labels(val labels: Array<String?>)

    class Window(val dialog: PopupWindow)
}
