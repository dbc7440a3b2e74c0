/*
 * Keeps the rating dialog's face image and caption in step with the rating bar, reading its views
 * and context from the shared RatingViewHolder. Each band of the rating, open below and closed
 * above, picks one drawable.
 */
package app.dialog

import android.widget.RatingBar
import app.dispatch.RatingViewHolder
import com.alrilio.allvideodownloaderxenstudio.R

class RatingBarChangeListener(val ratingViewHolder: RatingViewHolder) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        when {
            // This band takes 0 as well, so a cleared bar shows the first icon; a value such as
            // 3.5 falls to the (3, 4] band and shows icon 4.
            rating <= 1 -> {
                ratingViewHolder.ratingImage?.setImageResource(R.drawable.icon_rating_1)
                ratingViewHolder.ratingText?.text = ratingViewHolder.context.resources.getString(R.string.ok)
            }
            rating > 1 && rating <= 2 -> {
                ratingViewHolder.ratingImage?.setImageResource(R.drawable.icon_rating_2)
                ratingViewHolder.ratingText?.text = ratingViewHolder.context.resources.getString(R.string.ok)
            }
            rating > 2 && rating <= 3 -> {
                ratingViewHolder.ratingImage?.setImageResource(R.drawable.icon_rating_3)
                ratingViewHolder.ratingText?.text = ratingViewHolder.context.resources.getString(R.string.ok)
            }
            rating > 3 && rating <= 4 -> {
                ratingViewHolder.ratingImage?.setImageResource(R.drawable.icon_rating_4)
                ratingViewHolder.ratingText?.text = ratingViewHolder.context.resources.getString(R.string.ok)
            }
            // Only the image is set here, so the caption from an earlier band stays; a value above
            // 5 matches no band and changes nothing.
            rating > 4 && rating <= 5 -> {
                ratingViewHolder.ratingImage?.setImageResource(R.drawable.icon_rating_5)
            }
        }
    }
}
