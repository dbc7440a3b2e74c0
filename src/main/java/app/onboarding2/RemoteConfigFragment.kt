/*
 * Builds the remote config screen: after inflation each required child is checked for presence in
 * a fixed order, and once all are found the root, a frame layout and the title text are kept in a
 * ButtonBar. A missing child aborts with an exception naming it. onViewCreated relies on that
 * ButtonBar and routes title clicks to ActionClickListener with code 2.
 */
package app.onboarding2

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.callbacks.ActionClickListener
import app.core.ButtonBar
import app.di.KoinScopeAccessor
import common.NativeLayoutBinding
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel

class RemoteConfigFragment : Fragment() {
    /**
     * Set by a successful onCreateView; null until then.
     */
    var binding: ButtonBar? = null

    /**
     * Because the lookup sits in the initializer, any failure in it surfaces when the fragment
     * object is constructed, before any view exists.
     */
    init {
        // Looks the view model up from the scope; the instance is not kept.
        val viewModel =
            KoinScopeAccessor.scopeOf(this).get(
                RemoteConfigViewModel::class,
                null,
                null,
            ) as RemoteConfigViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.screen_remote_config, container, false)
        // Each check sets id to its child's ID first, so when a check fails the error below names
        // exactly that child; for example a missing nativeLayout leaves id at R.id.nativeLayout.
        var id = 2131361906
        if ((ViewBindings.findChildViewById<View>(view, 2131361906) as ConstraintLayout?) != null) {
            id = 2131362239
            val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362239) as FrameLayout?
            if (frameLayout != null) {
                // The layout root must be a ConstraintLayout; otherwise this cast fails with
                // ClassCastException rather than the missing-view error.
                val rootLayout = view as ConstraintLayout
                id = R.id.nativeLayout
                val nativeView = ViewBindings.findChildViewById<View>(view, R.id.nativeLayout)
                if (nativeView != null) {
                    // The binding returned here is not kept.
                    NativeLayoutBinding.bind(nativeView)
                    id = 2131362818
                    if ((ViewBindings.findChildViewById<View>(view, 2131362818) as ConstraintLayout?) != null) {
                        id = 2131362990
                        if ((ViewBindings.findChildViewById<View>(view, 2131362990) as ImageView?) != null) {
                            id = 2131363062
                            if ((ViewBindings.findChildViewById<View>(view, 2131363062) as TextView?) != null) {
                                id = 2131363087
                                if ((ViewBindings.findChildViewById<View>(view, 2131363087) as TextView?) != null) {
                                    id = 2131363101
                                    val titleView = ViewBindings.findChildViewById<View>(view, 2131363101) as TextView?
                                    if (titleView != null) {
                                        id = 2131363209
                                        if ((ViewBindings.findChildViewById<View>(view, 2131363209) as ImageView?) != null) {
                                            // Several checked children are verified and then
                                            // dropped; the ButtonBar keeps just the root, the
                                            // frame layout and the title.
                                            this.binding = ButtonBar(rootLayout, frameLayout, titleView, 5)
                                            return rootLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Not null here, because onCreateView either sets binding or throws before this runs.
        val binding = this.binding!!
        (binding.titleText as TextView).setOnClickListener(
            ActionClickListener(this, 2),
        )
    }
}
