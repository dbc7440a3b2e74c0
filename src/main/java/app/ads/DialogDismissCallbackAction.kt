/*
 * When invoked, dismisses the loading dialog held in the Ref if it is still showing and its
 * activity is alive, then runs the SplashCallback.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import app.activity.listeners.SplashCallback
import kotlin.jvm.internal.Ref

/** Both kinds behave the same. */
class DialogDismissCallbackAction(
    val loadingDialog: Ref.ObjectRef<*>,
    val onLoaded: SplashCallback,
    val activity: Activity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        val dlg = loadingDialog.element as Dialog?
        if (dlg != null && dlg.isShowing && !activity.isFinishing && !activity.isDestroyed) {
            dlg.dismiss()
        }
        // Runs even when the Ref was empty or the dialog was left alone.
        onLoaded.invoke()
    }

}
