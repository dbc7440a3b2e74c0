package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.alrilio.allvideodownloaderxenstudio.R

/**
 * Asks the user to confirm a clearing action: "no" only closes the dialog, "yes" runs [callback]
 * first (through [DialogButtonClickListener]).
 */
class ConfirmDialog(val context: Context, val callback: () -> Any?) {
    var dialog: Dialog? = null

    fun show() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
        dialog = Dialog(context, R.style.CustomDialog).apply { setContentView(view) }
        view.findViewById<View>(R.id.confirmNo).setOnClickListener(DialogButtonClickListener(this, 0))
        view.findViewById<View>(R.id.confirmYes).setOnClickListener(DialogButtonClickListener(this, 1))
        dialog!!.show()
    }
}
