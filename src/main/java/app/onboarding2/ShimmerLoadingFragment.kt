/*
 * Builds the shimmer loading screen by inflating its layout, confirming that each required child
 * exists in a set order, and wrapping the root, two frame layouts and the title text in a
 * CardBinding. If any child is absent, inflation stops with an exception carrying that child's
 * resource name. After the view exists, the title's clicks go to ActionClickListener with code 3.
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
import app.binding.CardBinding
import app.callbacks.ActionClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.alrilio.allvideodownloaderxenstudio.R

class ShimmerLoadingFragment : Fragment() {
    var binding: CardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.screen_shimmer_loading, container, false)
        // Each check first stores its child's ID in id, so a failed check leaves that ID for the
        // error message; a missing shimmer container, for instance, reports R.id.shimmerLayout.
        var id = R.id.shimmerLayout
        if ((ViewBindings.findChildViewById<View>(view, R.id.shimmerLayout) as ShimmerFrameLayout?) != null) {
            id = 2131362233
            val frameLayout = ViewBindings.findChildViewById<View>(view, 2131362233) as FrameLayout?
            if (frameLayout != null) {
                id = 2131362239
                val secondFrameLayout = ViewBindings.findChildViewById<View>(view, 2131362239) as FrameLayout?
                if (secondFrameLayout != null) {
                    // If the layout root is not a ConstraintLayout, this cast fails with
                    // ClassCastException instead of the missing-view error.
                    val rootLayout = view as ConstraintLayout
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
                                        // The shimmer container, both image views and the other
                                        // two text views are checked but not stored.
                                        this.binding =
                                            CardBinding(rootLayout, frameLayout, secondFrameLayout, titleView, 0)
                                        return rootLayout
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

        // binding is set whenever onCreateView returned, since its other exit throws.
        val binding = this.binding!!
        binding.titleText.setOnClickListener(
            ActionClickListener(this, 3),
        )
    }
}
