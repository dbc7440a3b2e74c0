package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A message dialog whose positive button runs [action] (the callers hand in the action that opens
 * this app's settings page); the negative button only closes it.
 */
class DispatchDialog(
    private val activity: Activity,
    private val message: String,
    private val action: () -> Any?,
) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> action() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
