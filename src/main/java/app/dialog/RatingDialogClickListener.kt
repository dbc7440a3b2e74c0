/*
 * Handles clicks in the rating dialog: type 0 acts on the chosen rating, and any other type only
 * dismisses the dialog.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.dispatch.RatingViewHolder
import app.network.AppUtils
import com.alrilio.allvideodownloaderxenstudio.activities.FeedbackActivity

class RatingDialogClickListener(val ratingViewHolder: RatingViewHolder, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val rating = ratingViewHolder.ratingBar?.rating
                val context = ratingViewHolder.context
                // Throws if the holder has no rating bar; only ratings above 4 go to the store, so
                // exactly 4 opens feedback.
                if (rating!! > 4) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                    } catch (e: ActivityNotFoundException) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
                    }
                } else
                    context.startActivity(Intent(context, FeedbackActivity::class.java))

                // The dialog is dismissed only after the target activity has been started.
                ratingViewHolder.dialog?.dismiss()
                // The rating float is appended to the event name, for example 5.0 yields a "_5.0"
                // suffix.
                AppUtils.logFirebaseEvent("Rating_sub_with_key", "Rating_sub_with_value", "Rating_sub_with_event_" + ratingViewHolder.ratingBar?.rating)

            }
            else ->
                ratingViewHolder.dialog?.dismiss()
        }
    }
}
