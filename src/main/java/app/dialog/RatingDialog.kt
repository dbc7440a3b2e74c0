/*
 * Builds the non-cancelable rating dialog on first call and shows it on every call.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import com.alrilio.allvideodownloaderxenstudio.R

class RatingDialog(val context: Context) {

    var dialog: Dialog? = null

    fun showDialog() {
        // Later calls reuse the same Dialog instance.
        if (dialog == null) {
            dialog = Dialog(context)
            dialog?.setContentView(R.layout.dialog_layout_native_rating)
            dialog?.setCancelable(false)
        }
        dialog?.show()
    }


}
