/*
 * Lists the files of the VideoDownloader folder inside the public Downloads directory.
 * onCreateView inflates the layout and binds its children. onViewCreated then sets up the adapter,
 * observes the view model's loading and file LiveData, starts the first load, hooks up
 * swipe-to-refresh and starts a file observer on the same folder. onResume posts a task to the
 * list and updates the empty-state view, and onDestroyView stops the observer. binding and the
 * file list are read with !!, so those callbacks rely on onCreateView having run and on the
 * LiveData holding a value.
 */
package app.ui2

import androidx.viewbinding.ViewBindings
import app.binding.DownloadedFilesBinding
import app.data.MultiActionFunction
import app.dispatch.SwipeRefreshListener
import app.downloads.FileAdapter
import app.fragments.callbacks.LiveDataObserver2
import app.tasks.DelayedRunnable
import app.viewmodel.factory.ViewModelInitializer
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DownloadedFilesViewModel
import java.io.File

/**
 * Fragment for displaying downloaded files
 */
class DownloadedFilesFragment() : Fragment() {

    /**
     * Assigned in onCreateView and read with !! by later lifecycle callbacks.
     */
    var binding: DownloadedFilesBinding? = null
    var adapter: FileAdapter? = null
    /**
     * Started in onViewCreated, then stopped and set to null in onDestroyView.
     */
    var fileWatcher: NewFileObserver? = null
    var lastRefreshTime: Long = 0
    /**
     * Holds the context between onAttach and onDetach and is null outside that window.
     */
    var appContext: Context? = null

    /**
     * NONE mode does no locking, so the first access must come from a single thread. The provider
     * passed in returns the hosting activity.
     */
    val viewModelLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(12, this, OwnerProvider(this, 0))
    )

    var selectedIndex: Int = -1
    /** Back-press state that MainActivity reads: a temporary listing, a sorted listing, and whether items take clicks. */
    var isTemp = false
    var isSort = false
    var isItemClickable = true

    /** Reloads the unsorted list of the download folder once a sort is undone. */
    fun isLoadAfterSort() = viewModel.loadFiles(
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader")
    )


    /**
     * Its provider returns this fragment itself rather than the activity.
     */
    val sharedViewModelLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(13, this, OwnerProvider(this, 1))
    )

    /**
     * Reading this property creates the view model on first access and casts the result on every
     * read.
     */
    val viewModel: DownloadedFilesViewModel
        get() = viewModelLazy.value as DownloadedFilesViewModel

    fun updateNoFileViews() {
        Log.d("VideoDownloader132", "hideNoFileViews")

        with(binding!!) {
            // The adapter is read back from the list, and the empty view shows only for zero
            // files. For example, 0 files makes it visible, while 3 files hides it.
            emptyView.isVisible =
                (recyclerView.adapter as FileAdapter).files.size <= 0
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.appContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(
            2131558538,
            container,
            false
        )

        // Id of the view currently looked up, reported when it is missing
        var missingId = 2131362233
        // missingId is updated before each lookup, so if a child is absent the exception names the
        // first one not found.
        val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362233) as FrameLayout?
        if (frameLayout != null) {
            missingId = 2131362239
            val secondFrameLayout = ViewBindings.findChildViewById<View>(view, 2131362239) as FrameLayout?
            if (secondFrameLayout != null) {
                missingId = 2131362749
                val progressBar = ViewBindings.findChildViewById<View>(view, 2131362749) as ProgressBar?
                if (progressBar != null) {
                    missingId = 2131362786
                    val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362786) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131362931
                        val refreshLayout = ViewBindings.findChildViewById<View>(view, 2131362931) as SwipeRefreshLayout?
                        if (refreshLayout != null) {
                            missingId = 2131363106
                            val emptyView = ViewBindings.findChildViewById<View>(view, 2131363106) as TextView?
                            if (emptyView != null) {
                                val root = view as ConstraintLayout
                                binding = DownloadedFilesBinding(
                                    root,
                                    frameLayout,
                                    secondFrameLayout,
                                    progressBar,
                                    recyclerView,
                                    refreshLayout,
                                    emptyView
                                )

                                return root
                            }
                        }
                    }
                }
            }
        }

        // The numeric id is turned into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)

        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            Log.d("Dowwnaloaded", "Dowwnaloaded: ")

            adapter = FileAdapter(
                this@DownloadedFilesFragment,
                ResultHandler(this@DownloadedFilesFragment, 0),
                ActionDispatcher(this@DownloadedFilesFragment, 0)
            )

            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The adapter is attached before the observers below can deliver file lists to it.
            recyclerView.setAdapter(adapter)

            viewModel.isLoading.observe(
                viewLifecycleOwner,
                LiveDataObserver2(
                    1,
                    ResultHandler(this@DownloadedFilesFragment, 1)
                )
            )

            viewModel.downloadedFiles.observe(
                viewLifecycleOwner,
                LiveDataObserver2(
                    1,
                    MultiActionFunction(
                        7,
                        this@DownloadedFilesFragment,
                        this@with
                    )
                )
            )

            val videoDownloaderDir =
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "VideoDownloader"
                )

            // This is the first load. Later loads come from the refresh listener and from
            // isLoadAfterSort.
            viewModel.loadFiles(videoDownloaderDir)

            refreshLayout.setOnRefreshListener(
                SwipeRefreshListener(
                    8,
                    this@DownloadedFilesFragment,
                    videoDownloaderDir
                )
            )

            // The same folder is built again for the observer, which also receives the folder's
            // path string.
            val watchedDir = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ),
                "VideoDownloader"
            )
            fileWatcher = NewFileObserver(
                watchedDir,
                this@DownloadedFilesFragment,
                watchedDir.path
            ).apply { startWatching() }
        }
    }

    override fun onDetach() {
        super.onDetach()
        appContext = null
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the task to the list's message queue, so it runs after the current
        // main-thread work.
        binding!!.recyclerView.post(DelayedRunnable(this@DownloadedFilesFragment, 3))

        // value!! throws if the LiveData has no value yet. An empty list skips the update, so the
        // empty view keeps its current visibility.
        if (viewModel.downloadedFiles.value!!.isNotEmpty()) {
            updateNoFileViews()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with startWatching in onViewCreated, so the observer does not outlive the
        // view.
        fileWatcher?.stopWatching()
        this.fileWatcher =
            null
    }
}
