/*
 * Shows the browser's found-video list on the UI thread. Kind 0 hides the loading screen and shows
 * a FacebookVideoBottomSheet, and any other kind shows a MultiVideoDownloadDialog; each is given
 * its own DialogCallback.
 */
package app.browser

import androidx.fragment.app.FragmentManager
import app.download.fragment.FacebookVideoBottomSheet
import app.download.fragment.MultiVideoDownloadDialog
import kotlin.jvm.internal.Ref

class ShowFacebookSheetRunnable(
    val browser: GeneralWebView,
    val fragmentManagerRef: Ref.ObjectRef<FragmentManager>,
    val kind: Int
) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                browser.showLoadingScreen(false)
                val dialogFragment = FacebookVideoBottomSheet(
                    browser.foundVideoList, DialogCallback(browser, 1)
                )
                // The fragment manager is read from the ref when the runnable runs, not when it is
                // built, and a null element makes this cast throw.
                dialogFragment.show(
                    fragmentManagerRef.element as FragmentManager,
                    "DialogBottomSheetFragmentFacebook"
                )
            }
            else -> {
                val fragment = MultiVideoDownloadDialog(
                    browser.foundVideoList, browser, DialogCallback(browser, 0)
                )
                fragment.show(
                    fragmentManagerRef.element as FragmentManager,
                    "DialogBottomSheetFragmentFacebook"
                )
            }
        }
    }
}
