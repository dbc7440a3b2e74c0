/*
 * Shows a fixed grid of ten preset sites and, on a tap, hands the chosen site's URL to the shared
 * MainViewModel through its openItem value. Setup follows the same order as the custom options
 * grid: onCreateView wraps the inflated root and recycler view in a ListBinding, and onViewCreated
 * sets a five-column GridLayoutManager and the HomeAdapter. The adapter is built with the context
 * saved in onAttach, and onDetach clears that context.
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
import com.alrilio.allvideodownloaderxenstudio.R
import app.downloads.HomeAdapter
import com.alrilio.allvideodownloaderxenstudio.models.HomeItems
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel

class HomeDefaultOptionsFragment : Fragment() {

    // View for this fragment
    private var binding: ListBinding? = null

    // Context this fragment is attached to
    private var context: Context? = null

    /**
     * The view model is created only when a tap first reads value, with no locking, so reads must
     * stay on one thread.
     */
    val viewModel: Lazy<MainViewModel> = lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(21, this, ScopeDispatchLambda(this, 7))() as MainViewModel }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Initialize this fragment's view
        val view = inflater.inflate(R.layout.fragment_home_default_options, container, false)
        // Inflation fails with an error naming the id if the layout has no recycler view, and the
        // root must also be a ConstraintLayout for the cast below.
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}")
        val layout = view as ConstraintLayout
        binding = ListBinding(layout, recyclerView, 1)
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
                spanSizeLookup = GridSpanLookup(1)
            }
            // This reads the field set in onAttach; if it is null, no adapter is set and the grid
            // stays empty.
            adapter = this@HomeDefaultOptionsFragment.context?.let {
                // Items appear in list order, each given a label, a URL and an icon drawable; on a
                // tap the lambda gets a URL, which is posted to openItem only when openItem is not
                // null.
                HomeAdapter(
                    it,
                arrayListOf(
                    HomeItems("FB Save","https://m.facebook.com/watch/", R.drawable.facebook),
                    HomeItems("IG Save","https://www.instagram.com", R.drawable.ig),
                    HomeItems("Threads","https://www.threads.com/", R.drawable.threads),
                    HomeItems("Pinterest","https://www.pinterest.com/search/pins/?rs=typed&q=video", R.drawable.pinterest),
                    HomeItems("Dailymotion","https://www.dailymotion.com", R.drawable.dailymotion),
                    HomeItems("IMDb","https://www.imdb.com/trailers/", R.drawable.imdb),
                    HomeItems("Tiktok","https://www.tiktok.com/", R.drawable.tiktok),
                    HomeItems("Fandom","https://www.fandom.com/video", R.drawable.fandom),
                    HomeItems("9gag","https://9gag.com/search?query=videos", R.drawable.gag9),
                    HomeItems("Google","www.google.com/", R.drawable.google),

                )) { url: String -> viewModel.value.openItem?.postValue(url) }
            }
        }
    }
}
