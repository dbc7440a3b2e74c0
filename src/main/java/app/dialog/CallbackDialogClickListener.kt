/*
 * Click handler over a Triple whose third item is the dialog and whose second is a no-argument
 * callback; kind 0 dismisses and then calls back, and other kinds only dismiss.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class CallbackDialogClickListener(
    val holder: Triple<Any?, Any?, Any?>,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val instance = holder.third as Dialog?
                instance?.dismiss()
                (holder.second as Function0<Unit>).invoke()
            }

            else -> {
                val instance = holder.third as Dialog?
                instance?.dismiss()
            }
        }
    }
}
