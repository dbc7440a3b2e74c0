package androidx.recyclerview.widget

/** The base of the app's list item holders. */
typealias v0_2 = RecyclerView.ViewHolder
