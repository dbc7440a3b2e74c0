/*
 * Click handler over a Triple of callback, dialog and RadioGroup: kind 0 dismisses, and other
 * kinds pass the checked button's text to the callback and then dismiss.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import app.ui.home.SearchOrOpenLambda

class RadioDialogClickListener(
    val holder: Triple<Any?, Any?, Any?>,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = holder.second as Dialog?
                dialog?.dismiss()
            }

            else -> {
                val selectedId = (holder.third as RadioGroup?)?.checkedRadioButtonId
                val radioButton =
                    if (selectedId != null) (holder.second as Dialog?)?.findViewById<RadioButton>(selectedId) else null
                (holder.first as SearchOrOpenLambda).invoke((radioButton?.text ?: "Google").toString())
                val dialog = holder.second as Dialog?
                dialog?.dismiss()
            }
        }
    }
}
