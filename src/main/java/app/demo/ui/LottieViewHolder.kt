/*
 * Holds a list row whose R.id.imageView is looked up once and kept typed as a LottieAnimationView.
 */
package app.demo.ui

import android.view.View

import androidx.recyclerview.widget.v0_2

import com.airbnb.lottie.LottieAnimationView
import com.alrilio.allvideodownloaderxenstudio.R

class LottieViewHolder(itemView: View) : v0_2(itemView) {
    val lottieView: LottieAnimationView = itemView.findViewById(R.id.imageView)
}
