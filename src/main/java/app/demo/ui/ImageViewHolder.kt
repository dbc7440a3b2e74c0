/*
 * Holds a list row and looks up its R.id.imageView once, at construction, for later binding.
 */
package app.demo.ui

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.v0_2

import com.alrilio.allvideodownloaderxenstudio.R

class ImageViewHolder(itemView: View) : v0_2(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.imageView)
}
