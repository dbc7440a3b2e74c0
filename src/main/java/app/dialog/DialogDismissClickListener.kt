/*
 * Click handler over an O0_2 holder: kind 0 dismisses and then invokes its ImageViewerViewFactory,
 * and other kinds only dismiss; here dismissal comes before the callback.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.O0_2
import app.activity.listeners.ImageViewerViewFactory

class DialogDismissClickListener(
    val holder: O0_2,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val instance = holder.b as Dialog?
                instance?.dismiss()
                (holder.d as ImageViewerViewFactory).invoke()
            }

            else -> {
                val instance = holder.b as Dialog?
                instance?.dismiss()
            }
        }
    }
}
