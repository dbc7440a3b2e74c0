/*
 * A bottom-sheet callback that recomputes the sheet's top padding on every state change and slide.
 * The padding is the part of the status-bar inset that the sheet's top reaches under.
 */
package sheet

import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior
import viewcompat.WindowInsetsData

// Pads the sheet's top by the part of the status bar it reaches under, as it moves.
class EdgeToEdgeCallback(private val bottomSheet: View, private val insets: WindowInsetsData) :
    BottomSheetBehavior.BottomSheetCallback() {
    private var window: Window? = null

    fun setWindow(window: Window?) {
        this.window = window
    }

    override fun onStateChanged(sheet: View, newState: Int) {
        padForPosition(sheet)
    }

    override fun onSlide(sheet: View, slideOffset: Float) {
        padForPosition(sheet)
    }

    private fun padForPosition(sheet: View) {
        // With a systemTop of 63 and a sheet top of 20 the padding is 43; with a sheet top of 100
        // the difference is -37 and is clamped to 0.
        val padding = (insets.systemTop() - sheet.top).coerceAtLeast(0)
        // setPadding is skipped when the value is unchanged, so slide events that leave the top
        // clear of the status bar do not reset the padding each frame.
        if (bottomSheet.paddingTop != padding) {
            bottomSheet.setPadding(bottomSheet.paddingLeft, padding, bottomSheet.paddingRight, bottomSheet.paddingBottom)
        }
    }
}
