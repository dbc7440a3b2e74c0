package app.playerui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list of the settings window (a track list): one row per name, clicks go to [onClick]. */
class TrackAdapter(
    @JvmField val controls: PlayerControls,
    private val names: List<String>,
    private val onClick: View.OnClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = names[position]
        holder.itemView.setOnClickListener(onClick)
    }

    override fun getItemCount() = names.size
}
