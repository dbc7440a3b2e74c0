package app.dispatch

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.dialog.RatingBarChangeListener
import app.dialog.RatingDialogClickListener
import com.alrilio.allvideodownloaderxenstudio.R

/**
 * The rating form: the face image and caption follow the stars (RatingBarChangeListener); submit
 * sends ratings above 4 to the store and the others to the feedback screen, later closes it
 * (RatingDialogClickListener 0 and 1).
 */
class RatingViewHolder(val context: Context) {
    var dialog: Dialog? = null
    var ratingBar: RatingBar? = null
    var ratingImage: ImageView? = null
    var ratingText: TextView? = null

    fun show() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null, false)
        ratingBar = view.findViewById(R.id.rating_bar)
        ratingImage = view.findViewById(R.id.rating_image)
        ratingText = view.findViewById(R.id.rating_text)
        ratingBar?.onRatingBarChangeListener = RatingBarChangeListener(this)
        view.findViewById<View>(R.id.rating_submit).setOnClickListener(RatingDialogClickListener(this, 0))
        view.findViewById<View>(R.id.rating_later).setOnClickListener(RatingDialogClickListener(this, 1))
        dialog = Dialog(context).apply {
            setContentView(view)
            show()
        }
    }
}
