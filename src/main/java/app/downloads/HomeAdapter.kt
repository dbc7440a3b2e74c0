/*
 * Serves two grids with one adapter, and the constructor chosen fixes the mode. Type 0 binds
 * HomeItems rows whose taps carry the item's link. Type 1 binds Uri images loaded through a
 * supplied Glide RequestManager. Both modes share the untyped itemModelArrayList, so each bind
 * casts its element to the type of its mode. Taps in both modes go to a SwitchClickListener built
 * with this adapter, code 4 or 5, and the link or the Uri.
 */
package app.downloads

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SwitchClickListener
import app.network.CallbackHolder
import com.bumptech.glide.RequestManager
import com.alrilio.allvideodownloaderxenstudio.models.HomeItems

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region Variables
    // 0: home menu items, 1: thumbnail grid of uris
    val type: Int
    /**
     * Holds HomeItems in type 0 and Uri values in type 1. The no-argument constructor leaves it
     * null, and getItemCount and items use !! on it, so it must be set before the adapter is
     * shown.
     */
    var itemModelArrayList: ArrayList<Any>? = null
    var listener: CallbackHolder? = null
    var glide: RequestManager? = null

    constructor() : super() {
        type = 0
    }

    /** The site grid (type 0): a tapped item's link goes to itemCallback. */
    var itemCallback: Any? = null

    constructor(context: Context, items: ArrayList<HomeItems>, itemCallback: (String) -> Unit) : this() {
        // This is a copy, so later edits to the caller's list do not reach the adapter.
        this.itemModelArrayList = ArrayList(items)
        this.itemCallback = itemCallback
    }

    constructor(listener: CallbackHolder, glide: RequestManager) : super() {
        type = 1
        this.listener = listener
        this.glide = glide
        // Starts empty; images arrive one at a time through addImage.
        this.itemModelArrayList = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(2131558588, parent, false)
                val holder = HomeViewHolder(view)

                holder.icon = view.findViewById<ImageView>(2131362309)
                holder.name = view.findViewById<TextView>(2131363100)
                holder.content = view.findViewById<ConstraintLayout>(2131362400)
                return holder
            }
            else -> {
                return ThumbnailViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        2131558534, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val mviewHolder = holder as HomeViewHolder

                val currentItem = itemModelArrayList!![position] as HomeItems

                mviewHolder.name!!.text = currentItem.itemName
                mviewHolder.name!!.isSelected = true
                // When itemIcon is null the image view is left as it was, which on a recycled row
                // is the previous item's icon.
                currentItem.itemIcon?.let { mviewHolder.icon!!.setImageResource(it) }
                mviewHolder.content!!.setOnClickListener(
                    SwitchClickListener(
                        4,
                        this,
                        // The tap hands the item's link to itemCallback.
                        kotlin.jvm.internal.Ref.ObjectRef<String?>().also { it.element = currentItem.webViewLink },
                    ),
                )
            }
            else -> {
                val viewHolder = holder as ThumbnailViewHolder
                val list = itemModelArrayList

                try {
                    // Positions outside the list are skipped. Any failure, such as an element that
                    // is not a Uri, is printed and leaves the row unbound.
                    if (position < list!!.size && position >= 0) {
                        val uri = list[position] as Uri
                        glide!!.load(uri)
                            .centerCrop()
                            .into(viewHolder.thumbnail)
                        viewHolder.itemView.setOnClickListener(
                            SwitchClickListener(
                                5,
                                this,
                                uri,
                            ),
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** The thumbnail mode's picked images (FeedbackActivity, FeedbackClickListener). */
    val items: ArrayList<Any> get() = itemModelArrayList!!
    /**
     * Returns the same list object as items, not a copy.
     */
    val currentList: List<Any> get() = items

    fun addImage(uri: Uri) {
        items.add(uri)
        // The new Uri is last, so its index is size - 1; with two images already present it is
        // inserted and announced at position 2.
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> itemModelArrayList!!.size
            else -> itemModelArrayList!!.size
        }
    }

}
