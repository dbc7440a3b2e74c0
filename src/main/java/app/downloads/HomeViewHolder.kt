package app.downloads

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A home menu tile of HomeAdapter; the adapter looks its views up when it creates the holder.
 */
class HomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var icon: ImageView? = null
    var name: TextView? = null
    var content: ConstraintLayout? = null
}
