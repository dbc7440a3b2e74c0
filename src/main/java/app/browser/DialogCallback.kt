/*
 * Leads a dialog result to the downloads screen. Kinds 0 and 1 build an O0_2 from the attached
 * context and a lambda that triggers that navigation, then call its i method, while any other kind
 * triggers the navigation directly.
 */
package app.browser

import androidx.appcompat.widget.O0_2

class DialogCallback(val browser: GeneralWebView, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val ADButils = browser.attachedContext?.let { O0_2(it) {browser.mainViewModel.triggerNavigateToDownloads()} }
                // When no context is attached, kinds 0 and 1 do nothing.
                if (ADButils != null) {
                    ADButils.i()
                }
            }
            1 -> {
                val ADButils = browser.attachedContext?.let { O0_2(it) {browser.mainViewModel.triggerNavigateToDownloads()} }
                if (ADButils != null) {
                    ADButils.i()
                }
            }
            2 -> {
                browser.mainViewModel.triggerNavigateToDownloads()
            }
            else -> {
                browser.mainViewModel.triggerNavigateToDownloads()
            }
        }
    }
}
