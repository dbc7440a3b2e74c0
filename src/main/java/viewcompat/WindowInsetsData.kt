/*
 * Wraps a WindowInsetsCompat so an InsetsListener can read its four system-window insets in pixels
 * and pass on a new wrapper with some sides consumed.
 */
package viewcompat

import androidx.core.view.WindowInsetsCompat

// Window insets as an InsetsListener reads and replaces them.
class WindowInsetsData(val insets: WindowInsetsCompat) {
    fun systemLeft(): Int = insets.systemWindowInsetLeft

    fun systemTop(): Int = insets.systemWindowInsetTop

    fun systemRight(): Int = insets.systemWindowInsetRight

    fun systemBottom(): Int = insets.systemWindowInsetBottom

    /**
     * This wrapper is left unchanged. For example, replaceSystemInsets(0, top, 0, bottom) drops
     * only the side insets.
     */
    fun replaceSystemInsets(left: Int, top: Int, right: Int, bottom: Int): WindowInsetsData =
        WindowInsetsData(insets.replaceSystemWindowInsets(left, top, right, bottom))
}
