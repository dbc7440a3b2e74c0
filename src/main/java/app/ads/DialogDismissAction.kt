/*
 * When invoked, dismisses the loading dialog held in the Ref, then hands the optional container to
 * c_2.C.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref

/** Both kinds behave the same. */
class DialogDismissAction(
    val loadingDialog: Ref.ObjectRef<*>,
    val container: ConstraintLayout?,
    val activity: Activity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        val dlg = loadingDialog.element as Dialog?
        if (dlg != null && dlg.isShowing && !activity.isFinishing && !activity.isDestroyed) {
            dlg.dismiss()
        }
        // Runs whether or not the dialog was dismissed; a null container skips the call.
        container?.let { com.bumptech.glide.c_2.C(it) }
    }
}
