package app.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.alrilio.allvideodownloaderxenstudio.R

/** Tells [message]; OK runs [onConfirm] (the download sheets open the app's settings page with it), Cancel only closes. */
class MessageDialog(
    private val context: Context,
    private val message: String,
    private val onConfirm: () -> Any?
) {
    fun show() {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
