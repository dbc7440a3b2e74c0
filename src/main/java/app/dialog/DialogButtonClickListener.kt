/*
 * Click handler for a ConfirmDialog: kind 0 only dismisses, and any other kind runs the dialog's
 * no-argument callback first and dismisses afterwards, so the callback runs while the dialog still
 * shows.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import app.dialog.ConfirmDialog

class DialogButtonClickListener(
    val holder: ConfirmDialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = holder.dialog as Dialog?
                dialog?.dismiss()
            }

            else -> {
                (holder.callback as Function0<Unit>).invoke()
                val dialog = holder.dialog as Dialog?
                dialog?.dismiss()
            }
        }
    }
}
