/*
 * Runs one of three view actions from a Runnable, chosen by an integer code. Code 0 pops the view
 * in, and code 1 focuses it. Any other code shows the soft keyboard.
 */
package app.ui

class DelayedViewAction(
    val action: Int,
    val view: android.view.View
) : Runnable {
    override fun run() {
        when (action) {
            // Starts the view at half size and animates it to full size and alpha 1 over 150 ms.
            0 -> {
                view.scaleX = 0.5f
                view.scaleY = 0.5f
                view.visibility = android.view.View.VISIBLE

                view.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(300L / 2)
                    .start()
            }
            1 -> {
                view.requestFocus()
                // The keyboard request is posted so that it runs on a later message loop pass,
                // after focus has been taken.
                view.post(DelayedViewAction(2, view))
            }
            else -> {
                // The !! throws if no InputMethodManager is returned for the view's context.
                androidx.core.content.ContextCompat.getSystemService(
                    view.context,
                    android.view.inputmethod.InputMethodManager::class.java
                )!!.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
