/*
 * Keeps the adapter that created it so click lambdas can call onOpenClick.
 */
package app.downloads

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ShortcutViewHolder(val adapter: ShortcutAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

}
