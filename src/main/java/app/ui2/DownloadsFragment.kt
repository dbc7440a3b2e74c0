/*
 * Lists download items in a RecyclerView and binds to DownloadManagerService while the fragment
 * runs. onCreateView builds the binding only when all five required child views exist.
 * onViewCreated then attaches a DownloadAdapter and binds to the service. updateRecyclerView
 * refills that adapter. appContext is set in onAttach and cleared in onDetach, and every service
 * call goes through it. onStop unbinds only when isServiceBound is true, and nothing in this
 * fragment sets it to true.
 */
package app.ui2

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.downloads.DownloadAdapter
import app.scope.bridge.ScopeDispatchLambda
import app.viewmodel.factory.ViewModelInitializer
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems

class DownloadsFragment : Fragment(), View.OnClickListener {
    @JvmField
    var binding: O0_2? = null
    @JvmField
    var adapter: DownloadAdapter? = null
    @JvmField
    var downloadService: DownloadManagerService? = null
    @JvmField
    var isServiceBound = false
    @JvmField
    var appContext: Context? = null

    /**
     * With LazyThreadSafetyMode.NONE the initializer runs on first access without locking, so this
     * property should be read from one thread only.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(15, this, ScopeDispatchLambda(this, 5)))

    /**
     * IndexedInitializer(0) resolves DownloadStore from the global Koin container on first access
     * and throws if Koin has not been started.
     */
    private val downloadStore by lazy(IndexedInitializer(0))

    @JvmField
    val serviceConnection: DownloadServiceConnection =
        DownloadServiceConnection(this)

    /**
     * Replaces the adapter's items, newest last in the input becoming first: [a, b, c] is shown as
     * [c, b, a]. A null adapter makes the call a no-op.
     */
    fun updateRecyclerView(newTasks: List<VideoDownloadItems>) {
        Log.d("updateRecyclerViewlist", "updateRecyclerView: " + newTasks)
        adapter?.apply {
            items.clear()
            items.addAll(newTasks)
            items.reverse()
            notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.appContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(2131558545, container, false)
        // Tracks the view id being looked up so a missing view can be reported
        var id = 2131362233
        val frame = ViewBindings.findChildViewById<View>(view, 2131362233) as FrameLayout?
        if (frame != null) {
            id = 2131362239
            val secondFrame = ViewBindings.findChildViewById<View>(view, 2131362239) as FrameLayout?
            if (secondFrame != null) {
                id = 2131362749
                if (ViewBindings.findChildViewById<View>(view, 2131362749) as ProgressBar? != null) {
                    id = 2131362790
                    val recyclerView = ViewBindings.findChildViewById<View>(view, 2131362790) as RecyclerView?
                    if (recyclerView != null) {
                        id = 2131363106
                        val textView = ViewBindings.findChildViewById<View>(view, 2131363106) as TextView?
                        if (textView != null) {
                            val root = view as ConstraintLayout
                            // The progress bar is checked for presence but not stored in the
                            // binding.
                            binding = O0_2(root, frame, secondFrame, recyclerView, textView, 2)
                            return root
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, so the message names the first required view that
        // was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
        Log.d("AdCheck", "Collapsible banner ad destroyed")
    }

    override fun onStart() {
        super.onStart()
        Intent(appContext, DownloadManagerService::class.java).also { intent ->
            appContext?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()
        // The flag guard matters because unbinding a connection that is not bound throws
        // IllegalArgumentException.
        if (isServiceBound) {
            appContext?.unbindService(serviceConnection)
            isServiceBound = false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast with NullPointerException if onCreateView did not build the binding.
        binding!!

        // adapter stays null when the fragment is not attached, and updateRecyclerView then does
        // nothing.
        adapter =
            appContext?.let { DownloadAdapter(it, ActionDispatcher(this, 1)) }
        (binding!!.e as RecyclerView).adapter = adapter

        // This bind runs in addition to the one in onStart, and BIND_AUTO_CREATE creates the
        // service if it is not running.
        Intent(appContext, DownloadManagerService::class.java).also { intent ->
            appContext?.apply {
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference. Later appContext?. calls become no-ops.
        appContext = null
    }
}
