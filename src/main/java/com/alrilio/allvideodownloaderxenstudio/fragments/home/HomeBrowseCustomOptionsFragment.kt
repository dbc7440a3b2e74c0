/*
 * Shows the user's own browse shortcuts in a five-column grid and lets them add new ones.
 * onCreateView wraps the inflated root and its recycler view in a ListBinding. onViewCreated then
 * sets up the grid, attaches a ShortCutAdapter and fills it with the list that loadShortcuts reads
 * back from shared preferences as JSON. Both loading that list and building the add dialog need
 * the context kept between onAttach and onDetach, so neither happens while the fragment is
 * detached.
 */
package com.alrilio.allvideodownloaderxenstudio.fragments.home

import androidx.viewbinding.ViewBindings
import app.scope.bridge.ScopeDispatchLambda
import app.viewmodel.factory.ViewModelInitializer
import app.binding.ListBinding
import app.browser.GridSpanLookup
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrilio.allvideodownloaderxenstudio.R
import app.downloads.ShortcutAdapter as ShortCutAdapter
import app.browser.ActionHandler
import app.browser.BrowseOptionsAction
import com.alrilio.allvideodownloaderxenstudio.models.ShortCutDetails
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel

class HomeBrowseCustomOptionsFragment : Fragment() {

    // View for this fragment
    var binding: ListBinding? = null

    // Context this fragment is attached to
    var mContext: Context? = null

    /**
     * The view model is built on the first read of value, and NONE mode skips locking, so it must
     * only be read from one thread, such as the main thread.
     */
    val viewModel: Lazy<MainViewModel> = lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(20, this, ScopeDispatchLambda(this, 6))() as MainViewModel }

    // List of shortcuts to display
    private val shortcuts = ArrayList<ShortCutDetails>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Initialize this fragment's view
        val view = inflater.inflate(R.layout.fragment_home_browse_custom_options, container, false)
        // If the layout has no recycler view, inflation stops here with an error naming the id,
        // and the root must be a ConstraintLayout or the cast below fails.
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}")
        val layout = view as ConstraintLayout
        binding = ListBinding(layout, recyclerView, 0)
        return layout
    }

    override fun onDetach() {
        super.onDetach()
        // Clear the reference to the context
        this.mContext = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.apply {
        layoutManager = GridLayoutManager(activity,5).apply {
            spanSizeLookup = GridSpanLookup(0)
        }
            // The adapter starts on the empty shortcuts list; its callbacks open the add dialog
            // and pass the tapped holder's position to BrowseOptionsAction 1.
            adapter  = ShortCutAdapter(
                shortcuts,
                BrowseOptionsAction(this@HomeBrowseCustomOptionsFragment, 0),
                { showAddDialog() },
                { BrowseOptionsAction(this@HomeBrowseCustomOptionsFragment, 1).invoke(it.adapterPosition) },
            )
        }

        // Without an attached context the saved list is not loaded and the grid keeps the empty
        // list.
        mContext?.let {
            val tmp = loadShortcuts(it)
            (binding!!.recyclerView.adapter as ShortCutAdapter).updateShortcuts(tmp)
        }
    }
    /** Asks for a shortcut's name and link; ActionHandler 0 saves it and refreshes the grid. */
    private fun showAddDialog() {
        // Returns without showing anything when the fragment is detached.
        val context = mContext ?: return
        val name = android.widget.EditText(context).apply { setHint(R.string.shortcut_name_hint) }
        val link = android.widget.EditText(context).apply { setHint(R.string.shortcut_link_hint) }
        val fields = android.widget.LinearLayout(context).apply { orientation = android.widget.LinearLayout.VERTICAL; addView(name); addView(link) }
        // Only a non-blank link is handed on, while a blank name is still accepted, and Cancel
        // discards both fields.
        android.app.AlertDialog.Builder(context).setTitle(R.string.shortcut_add_title).setView(fields)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (link.text.isNotBlank()) ActionHandler(this, 0).invoke(true, name.text.toString(), link.text.toString())
            }.setNegativeButton(android.R.string.cancel, null).show()
    }

    companion object {
        fun loadShortcuts(context: Context): ArrayList<ShortCutDetails> {
            // A missing or empty stored value gives a new empty list, and stored text that is not
            // valid JSON for this type makes Gson throw.
            val value = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("shortcut_list", null)
            if (value.isNullOrEmpty()) return arrayListOf()
            // The TypeToken subclass keeps the element type, so Gson builds ShortCutDetails objects
            // instead of generic maps.
            return Gson().fromJson(value, object : TypeToken<ArrayList<ShortCutDetails>>() {}.type)
        }
    }
}
