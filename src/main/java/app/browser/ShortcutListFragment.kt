/*
 * Inflates the shortcut-list layout and wraps its root in a TypedWrapper. It refuses to build the
 * view unless five required child views are present.
 */
package app.browser

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.lottie.cache.TypedWrapper
import com.alrilio.allvideodownloaderxenstudio.R

class ShortcutListFragment : Fragment() {
    private var binding: TypedWrapper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflaterView =
            inflater.inflate(R.layout.fragment_shortcutlist, container, false)
        // Every view the binding needs must be present in the layout
        var missingId = 2131362290
        // The IDs are checked in a fixed order, and missingId always holds the ID being checked,
        // so the exception names the first absent view. A present view of the wrong class fails
        // its cast instead.
        if ((ViewBindings.findChildViewById<View>(inflaterView, 2131362290) as ImageView?) != null) {
            missingId = 2131362403
            if ((ViewBindings.findChildViewById<View>(inflaterView, 2131362403) as ConstraintLayout?) != null) {
                missingId = 2131362787
                if ((ViewBindings.findChildViewById<View>(inflaterView, 2131362787) as RecyclerView?) != null) {
                    missingId = 2131363106
                    if ((ViewBindings.findChildViewById<View>(inflaterView, 2131363106) as TextView?) != null) {
                        missingId = 2131363160
                        if ((ViewBindings.findChildViewById<View>(inflaterView, 2131363160) as TextView?) != null) {
                            // The root itself must be a ConstraintLayout, or this cast throws.
                            val root = inflaterView as ConstraintLayout
                            val viewBinding = TypedWrapper(root, 4)
                            this.binding = viewBinding
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = inflaterView.resources.getResourceName(missingId)
        // Thrown before binding is assigned, so a failed inflation leaves binding null.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(topView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(topView, savedInstanceState)
        // Throws if onCreateView has not stored a binding.
        val binding = binding!!
    }
}
