package com.alrilio.allvideodownloaderxenstudio.languageModule.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageItem
import com.alrilio.allvideodownloaderxenstudio.R

/**
 * The language list. A returning user (notFirstLaunch) sees the saved language already marked; a
 * tap marks a row and reports its item.
 */
class LanguageAdapter(
    private val activity: Activity,
    notFirstLaunch: Boolean,
    private val onSelected: (LanguageItem) -> Unit,
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    var items: ArrayList<LanguageItem>? = arrayListOf()

    /** The code of the marked row; on a first launch no row is marked. */
    private var selectedCode: String? = if (notFirstLaunch) {
        activity.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE)
            .getString("SELECTED_LANGUAGE_CODE", "en")
    } else {
        null
    }

    val hasSelection: Boolean
        get() = selectedCode != null

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.languageName)
        val check: RadioButton = view.findViewById(R.id.languageCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false))

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items!![position]
        holder.name.text = "${item.name} (${item.country})"
        holder.check.isChecked = item.code == selectedCode
        holder.itemView.setOnClickListener {
            selectedCode = item.code
            notifyDataSetChanged()
            onSelected(item)
        }
    }
}
