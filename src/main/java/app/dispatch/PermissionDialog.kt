package app.dispatch

import android.app.Activity
import android.app.AlertDialog

/**
 * Tells the user why a permission is needed. The positive button runs [onAllow] (MainActivity
 * hands in the action that opens the app's settings); the negative one only closes the dialog.
 */
class PermissionDialog(
    private val activity: Activity,
    private val message: String,
    private val onAllow: () -> Any?,
) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAllow() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
