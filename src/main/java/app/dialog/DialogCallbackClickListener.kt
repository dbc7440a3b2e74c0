/*
 * Click handler over an O0_2 holder: kind 0 only dismisses the dialog cast from it, and other
 * kinds first invoke the holder's callback and then dismiss.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.O0_2

class DialogCallbackClickListener(
    val holder: O0_2,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = holder.b as Dialog?
                dialog?.dismiss()
            }

            else -> {
                (holder.d as Function0<Unit>).invoke()
                val dialog = holder.b as Dialog?
                dialog?.dismiss()
            }
        }
    }
}
