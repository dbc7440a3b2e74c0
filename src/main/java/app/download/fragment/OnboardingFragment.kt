/*
 * Inflates the onboarding layout, checks in order that five child views exist, and throws a
 * NullPointerException naming the first one that is missing. The root and two of these views are
 * wrapped in a ButtonBar. onViewCreated then attaches ButtonClickListener instances tagged 0 and 1
 * to those two views.
 */
package app.download.fragment

import androidx.viewbinding.ViewBindings
import I4.n_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.core.ButtonBar

import com.airbnb.lottie.LottieAnimationView

class OnboardingFragment : n_2() {
    private var binding: ButtonBar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(2131558502, container, false)
        // Id reported when a required child view is missing
        var missingId = 2131361915
        // missingId is updated before each lookup, so the exception reports exactly the first view
        // that was not found.
        run {
            ViewBindings.findChildViewById<View>(view, 2131361915) as LottieAnimationView? ?: return@run
            missingId = 2131362295
            val imageView = ViewBindings.findChildViewById<View>(view, 2131362295) as ImageView? ?: return@run
            missingId = 2131363089
            ViewBindings.findChildViewById<View>(view, 2131363089) as TextView? ?: return@run
            missingId = 2131363111
            val textView = ViewBindings.findChildViewById<View>(view, 2131363111) as TextView? ?: return@run
            missingId = 2131363158
            ViewBindings.findChildViewById<View>(view, 2131363158) as TextView? ?: return@run
            val root = view as ConstraintLayout
            // Only the ImageView and the second TextView are kept. The other three views just have
            // to exist.
            binding = ButtonBar(root, imageView, textView, 4)
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * binding!! requires onCreateView to have built the ButtonBar. The tag passed to each listener
     * tells the two buttons apart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.secondView as TextView).setOnClickListener(ButtonClickListener(this, 0))
        (binding!!.firstView as ImageView).setOnClickListener(ButtonClickListener(this, 1))
    }
}
