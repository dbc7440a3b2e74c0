package app.playerui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the settings window's main list; its position tells which list it opens. */
class SettingViewHolder(itemView: View, @JvmField val controls: PlayerControls) : RecyclerView.ViewHolder(itemView)
