/*
 * Three-way click handler for a TextInputDialog. Kind 0 dismisses, and kind 1 empties the input
 * field. Any other kind submits the trimmed text to the callback and dismisses, or shows a long
 * toast when the field is missing or empty.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.alrilio.allvideodownloaderxenstudio.R
import input.TextInputDialog

class InputDialogClickListener(
    val holder: TextInputDialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = holder.dialog as Dialog?
                dialog?.dismiss()
            }

            1 -> {
                val instance = holder.input as EditText?
                instance?.setText("")
            }

            else -> {
                val input = holder.input as EditText?
                if (input != null) {
                    val text: CharSequence? = input.text
                    // Emptiness is tested on the untrimmed text, so input of only spaces is
                    // submitted as an empty string.
                    if (text != null && text.length > 0) {
                        (holder.callback as Function1<String, Unit>).invoke(
                            (holder.input as EditText?)?.text.toString().trim(),
                        )
                        val dialog = holder.dialog as Dialog?
                        dialog?.dismiss()
                        // The return skips the toast below, which every other path through this
                        // branch reaches.
                        return
                    }
                }
                val context = holder.context as Context
                Toast.makeText(
                    context,
                    context.resources.getString(
                        R.string.msg_nothing_to_review,
                    ),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }
}
