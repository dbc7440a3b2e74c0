/*
 * Keeps what ActivityExitClickListener needs: the dialog, two text views, the context it casts to
 * Activity, and the enable callback.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import app.activity.listeners.ReelsLambda
import com.alrilio.allvideodownloaderxenstudio.activities.ReelsActivity

class DialogState(
    context: ReelsActivity,
    onEnable: ReelsLambda,
) {
    var dialog: Dialog? = null
    var titleView: TextView? = null
    var messageView: TextView? = null
    /** The offline dialog's buttons, under the names ReelsActivity gives them. */
    var positiveButton: TextView? by this::titleView
    var negativeButton: TextView? by this::messageView
    val context: Context = context
    val enableCallback: ReelsLambda = onEnable
}
