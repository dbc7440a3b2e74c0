/*
 * Handles clicks for a DialogState: kind 0 runs its enable callback, and any other kind dismisses
 * the dialog and finishes the activity.
 */
package app.dialog

import android.app.Activity
import android.view.View

class ActivityExitClickListener(
    val holder: DialogState,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> holder.enableCallback.invoke()
            else -> {
                holder.dialog?.dismiss()
                (holder.context as Activity).finish()
            }
        }
    }
}
