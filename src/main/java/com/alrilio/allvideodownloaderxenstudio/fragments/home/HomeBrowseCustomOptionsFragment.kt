package com.alrilio.allvideodownloaderxenstudio.fragments.home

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
import com.bumptech.glide.c_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.adapters.ShortCutAdapter
import com.alrilio.allvideodownloaderxenstudio.models.HomeItems
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeBrowseCustomOptionsFragment : Fragment() {

    // View for this fragment
    private var binding: ListBinding? = null

    // Context this fragment is attached to
    private var context: Context? = null

    private val viewModel: HomeViewModel by viewModel()

    // List of shortcuts to display
    private val shortcuts = ArrayList<HomeItems>()

    /**
     * The context is kept only between attach and detach, so shortcuts are loaded only while the
     * fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Initialize this fragment's view
        val view = inflater.inflate(R.layout.fragment_home_browse_custom_options, container, false)
        // A layout without recyclerView fails here with its resource name, rather than later at
        // the binding!! calls.
        val recyclerView = c_2.t(R.id.recyclerView, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}")
        // Assumes the layout root is a ConstraintLayout; any other root throws ClassCastException.
        val layout = view as ConstraintLayout
        binding = ListBinding(layout, recyclerView, 0)
        return layout
    }

    override fun onDetach() {
        super.onDetach()
        // Clear the reference to the context
        this.context = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.apply {
        layoutManager = GridLayoutManager(activity,5).apply {
            spanSizeLookup = GridSpanLookup(0)
        }
            // The adapter starts with the empty shortcuts list; saved entries are pushed in
            // afterwards through updateShortcuts.
            adapter  = ShortCutAdapter(
                shortcuts,
                {viewModel.refresh(R.id.toBrowseOptionsFragment)},
                { viewModel.showAddDialog = true },
                { viewModel.setDialogData(it) },
            )
        }

        // When detached, nothing is loaded and the grid stays empty.
        context?.let {
            val tmp = loadShortcuts(it)
            (binding!!.recyclerView.adapter as ShortCutAdapter).updateShortcuts(tmp)
        }
    }
    companion object {
        /**
         * Reads the JSON list under "shortcut_list" in "app_prefs"; a missing or empty value gives
         * a new empty list.
         */
        fun loadShortcuts(context: Context): ArrayList<HomeItems> {
            val value = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("shortcut_list", null)
            if (value.isNullOrEmpty()) return arrayListOf()
            // The TypeToken subclass keeps the element type, so Gson builds HomeItems objects
            // instead of generic maps.
            return Gson().fromJson(value, object : TypeToken<ArrayList<HomeItems>>() {}.type)
        }
    }
}
