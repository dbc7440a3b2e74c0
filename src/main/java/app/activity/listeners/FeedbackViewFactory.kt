package app.activity.listeners

import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.b_2
import com.bumptech.glide.c_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.alrilio.allvideodownloaderxenstudio.activities.FeedbackActivity

import app.binding.ActivityFeedbackBinding

/**
 * Lazy values of the feedback screen: mode 0 gets Glide's handle for the activity,
 * any other mode inflates the screen's layout binding.
 */
class FeedbackViewFactory(private val activity: FeedbackActivity, private val mode: Int) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            // The mode decides the return type: a Glide handle for 0, an ActivityFeedbackBinding
            // otherwise. Callers must cast to match.
            0 -> return b_2.b(activity).d(activity)
            else -> {
                // Inflated with no parent and not attached, so whoever uses the binding must
                // attach its root view.
                val view = activity.layoutInflater.inflate(2131558433, null, false)
                // Id of the view currently looked up, reported if it is missing
                var i = 2131361927
                // Ids are checked in a fixed order. The first null result from c_2.t ends the
                // chain with i holding that id, and control falls through to the throw below.
                if (c_2.t<ConstraintLayout>(2131361927, view) != null) {
                    i = 2131361957
                    if (c_2.t<ConstraintLayout>(2131361957, view) != null) {
                        i = 2131362005
                        // Only seven of these views go into the binding. The others are checked
                        // for presence only, yet each one must still exist or inflation fails.
                        val appCompatImageButton = c_2.t<ImageButton>(2131362005, view)
                        if (appCompatImageButton != null) {
                            i = 2131362006
                            val materialButton = c_2.t<MaterialButton>(2131362006, view)
                            if (materialButton != null) {
                                i = 2131362036
                                if (c_2.t<Chip>(2131362036, view) != null) {
                                    i = 2131362037
                                    if (c_2.t<Chip>(2131362037, view) != null) {
                                        i = 2131362038
                                        if (c_2.t<Chip>(2131362038, view) != null) {
                                            i = 2131362039
                                            if (c_2.t<Chip>(2131362039, view) != null) {
                                                i = 2131362040
                                                if (c_2.t<Chip>(2131362040, view) != null) {
                                                    i = 2131362041
                                                    if (c_2.t<Chip>(2131362041, view) != null) {
                                                        i = 2131362042
                                                        if (c_2.t<Chip>(2131362042, view) != null) {
                                                            i = 2131362043
                                                            if (c_2.t<Chip>(2131362043, view) != null) {
                                                                i = 2131362044
                                                                if (c_2.t<Chip>(2131362044, view) != null) {
                                                                    i = 2131362045
                                                                    val chipGroup = c_2.t<ChipGroup>(2131362045, view)
                                                                    if (chipGroup != null) {
                                                                        i = 2131362130
                                                                        val editText = c_2.t<EditText>(2131362130, view)
                                                                        if (editText != null) {
                                                                            i = 2131362351
                                                                            val imageView = c_2.t<ImageView>(2131362351, view)
                                                                            if (imageView != null) {
                                                                                i = 2131362416
                                                                                if (c_2.t<MaterialCardView>(2131362416, view) != null) {
                                                                                    i = 2131362797
                                                                                    val recyclerView = c_2.t<RecyclerView>(2131362797, view)
                                                                                    if (recyclerView != null) {
                                                                                        i = 2131362964
                                                                                        if (c_2.t<TextView>(2131362964, view) != null) {
                                                                                            i = 2131362965
                                                                                            if (c_2.t<TextView>(2131362965, view) != null) {
                                                                                                i = 2131362966
                                                                                                if (c_2.t<TextView>(2131362966, view) != null) {
                                                                                                    // The root is cast only after all nineteen lookups
                                                                                                    // succeed. A layout whose root is not a
                                                                                                    // ConstraintLayout fails here with
                                                                                                    // ClassCastException, not the missing-view error.
                                                                                                    return ActivityFeedbackBinding(view as ConstraintLayout, appCompatImageButton, materialButton, chipGroup, editText, imageView, recyclerView)
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns i into the
                // resource's readable name for the message.
                val resourceName = view.resources.getResourceName(i)
                // A missing view always throws, so this never returns null or a partial binding.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
