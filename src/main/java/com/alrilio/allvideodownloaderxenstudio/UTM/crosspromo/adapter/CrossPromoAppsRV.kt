/*
 * Shows cross-promotion apps as image cards in a RecyclerView. onCreateViewHolder inflates the
 * image_card layout into a CrossPromoAppViewHolder. onBindViewHolder loads the item's adFile with
 * Glide, logs an impression event and sets a click listener. A tap logs the same event name with a
 * "ctr" parameter and passes the item's link to onCLick. The companion function runs the same tap
 * path for a given item.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.adapter

import app.binding.ImageCardBinding

import T2.h_2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model.CrossPromoItem

class CrossPromoAppsRV(
    private var firebase: FirebaseAnalytics?,
    private val placement: String,
    private val appName: String,
    private var dataList: List<CrossPromoItem>,
    private val onCLick: (link: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position outside the list leaves the holder unbound.
        if (position in 0 until dataList.size) {
            // The cast holds because onCreateViewHolder only creates CrossPromoAppViewHolder.
            val binding = (holder as CrossPromoAppViewHolder).binding
            val data = dataList[position]

            // Logged on every bind, so a row that scrolls back into view logs again. Other characters
            // become underscores because Firebase event names allow only letters, digits and underscores;
            // title "a.b", placement "home", adType "img" give "a_b_home_img".
            firebase?.logEvent(
                ("${data.title}_${placement}_${data.adType}".replace(Regex("[^A-Za-z0-9_]"), "_"))
                , null
            )
            // This log replaces only dots, so it can differ from the event name: "a b" keeps its
            // space here.
            Log.e("REMOTEX_CROSS",("${data.title}_${placement}_${data.adType}".replace(".", "_")))
            Glide.with(binding.image)
                .load(data.adFile)
                .transform(h_2())
                .into(binding.image)
            // The listener is set again on each bind, so a recycled holder reacts with its current
            // item, not an earlier one.
            holder.itemView.setOnClickListener {
                val eventFiredName =
                    ("${data.title}_${placement}_${data.adType}").replace(Regex("[^A-Za-z0-9_]"), "_")

                // The name matches the impression event, so only the "ctr" parameter tells a tap
                // from a view.
                firebase?.logEvent(eventFiredName, Bundle().apply {
                    putString("ctr", "ctr")
                })
                Log.e("REMOTEX_CROSS",("${appName}_${placement}_${data.adType}_${data.title}_ctr").replace(".", "_"))
                // A null link still logs the tap but does not call onCLick.
                data.link?.let(onCLick)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.image_card, parent, false)
        return CrossPromoAppViewHolder(ImageCardBinding.bind(view))


    }

    inner class CrossPromoAppViewHolder(val binding: ImageCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /** A tap on a promoted app: logs the click and opens its link. */
        @JvmStatic
        fun onPromoItemClick(adapter: CrossPromoAppsRV, item: CrossPromoItem, view: View) {
            // Unlike the click listener, this path writes no REMOTEX_CROSS log line.
            adapter.firebase?.logEvent(
                "${item.title}_${adapter.placement}_${item.adType}".replace(Regex("[^A-Za-z0-9_]"), "_"),
                Bundle().apply { putString("ctr", "ctr") },
            )
            item.link?.let(adapter.onCLick)
        }
    }
}
