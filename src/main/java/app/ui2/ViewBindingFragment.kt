/*
 * Inflates a layout and checks that eight required child views are present, in a fixed order. If
 * all are found, the root is wrapped in a BridgeHolder stored in `binding`. Otherwise it throws
 * NullPointerException naming the first missing view, and `binding` stays null.
 */
package app.ui2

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
import app.bridge.BridgeHolder

class ViewBindingFragment : Fragment() {
    /**
     * Null until onCreateView finds every required view.
     */
    var binding: BridgeHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container supplies layout parameters only; the view is not attached to it here.
        val rootView = inflater.inflate(2131558537, container, false)
        // Id of the first required child view that is missing
        var n = 2131362290

        // Each level sets `n` to the next id before testing it, so `n` always names the check that
        // failed. If the first two views exist but the third does not, `n` stays 2131362403.
        if (ViewBindings.findChildViewById<ImageView>(rootView, 2131362290) != null) {
            n = 2131362308
            if (ViewBindings.findChildViewById<ImageView>(rootView, 2131362308) != null) {
                n = 2131362403
                if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131362403) != null) {
                    n = 2131362788
                    if (ViewBindings.findChildViewById<RecyclerView>(rootView, 2131362788) != null) {
                        n = 2131363044
                        if (ViewBindings.findChildViewById<TextView>(rootView, 2131363044) != null) {
                            n = 2131363067
                            if (ViewBindings.findChildViewById<TextView>(rootView, 2131363067) != null) {
                                n = 2131363109
                                if (ViewBindings.findChildViewById<TextView>(rootView, 2131363109) != null) {
                                    n = 2131363160
                                    if (ViewBindings.findChildViewById<TextView>(rootView, 2131363160) != null) {
                                        // The root must be a ConstraintLayout, or this cast
                                        // throws.
                                        binding = BridgeHolder(
                                            rootView as ConstraintLayout,
                                            4
                                        )
                                        return rootView
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
        // The resource name gives the "package:type/entry" form in the message instead of a bare
        // number.
        val missingId = rootView.resources.getResourceName(n)
        throw NullPointerException("Missing required view with ID: " + missingId)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!
    }
}
