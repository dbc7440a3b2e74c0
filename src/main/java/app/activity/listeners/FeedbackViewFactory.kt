/*
 * Supplies a lazily built value for the feedback screen, with the value chosen by mode. In the
 * binding path it inflates the layout without a parent and checks 21 child views in a fixed nested
 * order. It then wraps the root and six of those views in ActivityFeedbackBinding. The integer i
 * always holds the id being checked, so a missing view produces an exception that names that
 * view's resource. The return type is Any, so callers must cast the result to whatever their mode
 * produces.
 */
package app.activity.listeners

import androidx.viewbinding.ViewBindings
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
            // Mode 0 returns the result of the chained calls on the activity and does not touch
            // the layout.
            0 -> return b_2.b(activity).d(activity)
            else -> {
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root view, which is later cast to ConstraintLayout as the binding root; nothing
                // here attaches it to a window.
                val view = activity.layoutInflater.inflate(2131558433, null, false)
                // Id of the view currently looked up, reported if it is missing
                var i = 2131361927
                // Ids are checked in a fixed order. The first null result from findChildViewById ends the
                // chain with i holding that id, and control falls through to the throw below.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361927) != null) {
                    i = 2131361957
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361957) != null) {
                        i = 2131362005
                        val appCompatImageButton = ViewBindings.findChildViewById<ImageButton>(view, 2131362005)
                        if (appCompatImageButton != null) {
                            i = 2131362006
                            val materialButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362006)
                            if (materialButton != null) {
                                i = 2131362036
                                // The nine Chip lookups, like the two ConstraintLayout checks and
                                // the card check, only test that the view is present; their
                                // results are not kept, so single chips are not fields of the
                                // binding and only the group is passed on.
                                if (ViewBindings.findChildViewById<Chip>(view, 2131362036) != null) {
                                    i = 2131362037
                                    if (ViewBindings.findChildViewById<Chip>(view, 2131362037) != null) {
                                        i = 2131362038
                                        if (ViewBindings.findChildViewById<Chip>(view, 2131362038) != null) {
                                            i = 2131362039
                                            if (ViewBindings.findChildViewById<Chip>(view, 2131362039) != null) {
                                                i = 2131362040
                                                if (ViewBindings.findChildViewById<Chip>(view, 2131362040) != null) {
                                                    i = 2131362041
                                                    if (ViewBindings.findChildViewById<Chip>(view, 2131362041) != null) {
                                                        i = 2131362042
                                                        if (ViewBindings.findChildViewById<Chip>(view, 2131362042) != null) {
                                                            i = 2131362043
                                                            if (ViewBindings.findChildViewById<Chip>(view, 2131362043) != null) {
                                                                i = 2131362044
                                                                if (ViewBindings.findChildViewById<Chip>(view, 2131362044) != null) {
                                                                    i = 2131362045
                                                                    // The ChipGroup is one of the views handed to the
                                                                    // binding, alongside the image button, material
                                                                    // button, edit text, image view and recycler view.
                                                                    val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, 2131362045)
                                                                    if (chipGroup != null) {
                                                                        i = 2131362130
                                                                        val editText = ViewBindings.findChildViewById<EditText>(view, 2131362130)
                                                                        if (editText != null) {
                                                                            i = 2131362351
                                                                            val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362351)
                                                                            if (imageView != null) {
                                                                                i = 2131362416
                                                                                if (ViewBindings.findChildViewById<MaterialCardView>(view, 2131362416) != null) {
                                                                                    i = 2131362797
                                                                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362797)
                                                                                    if (recyclerView != null) {
                                                                                        i = 2131362964
                                                                                        if (ViewBindings.findChildViewById<TextView>(view, 2131362964) != null) {
                                                                                            i = 2131362965
                                                                                            if (ViewBindings.findChildViewById<TextView>(view, 2131362965) != null) {
                                                                                                i = 2131362966
                                                                                                if (ViewBindings.findChildViewById<TextView>(view, 2131362966) != null) {
                                                                                                    // This line is reached only when all 21 lookups
                                                                                                    // returned non-null; any earlier null skips every
                                                                                                    // remaining nested block and falls through to the
                                                                                                    // throw.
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
                // getResourceName turns the failing id into its package, type and entry name for
                // the message; for example, if only the ChipGroup is missing, i still holds the
                // ChipGroup id assigned just before that lookup.
                val resourceName = view.resources.getResourceName(i)
                // Throwing here instead of returning null makes a layout that lacks a required
                // view fail at inflation time rather than later, when the view is first used.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
