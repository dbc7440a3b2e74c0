/*
 * Builds the PIN recovery screen's FormBinding from its layout, or hands back the host activity,
 * depending on the kind fixed at construction. invoke picks the branch: 0 inflates and binds, and
 * any other value returns the activity. Binding inflates the layout with no parent, then looks up
 * each required child by id in one fixed order, writing the id into missingId before each lookup.
 * The first absent view therefore stops the chain and is named in the thrown error. The binding
 * takes fifteen values, and ten other views are only checked for presence.
 */
package pin

import android.view.View
import androidx.viewbinding.ViewBindings
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FormBinding
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity
import common.NativeLayoutBinding

/** Inflates the PIN recovery layout into its binding (kind 0) or hands back the activity itself. */
class PinRecoveryViewFactory(private val activity: PinRecoveryActivity, private val kind: Int) : () -> Any {
    /**
     * The result is typed Any, so callers must cast it to FormBinding or PinRecoveryActivity
     * according to the kind they passed.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Each call inflates a new view tree and nothing is cached, so invoking kind 0
                // twice yields two independent bindings.
                return inflateBinding()
            }
            else -> {
                // Kind 1 and every other non-zero value land here; no kind is rejected.
                return hostActivity()
            }
        }
    }

    /**
     * Returns a complete FormBinding or throws; there is no partial result. Each
     * ViewBindings.findChildViewById call searches the root's descendants, not the root itself,
     * and yields null when no descendant has the id.
     */
    private fun inflateBinding(): Any {
        // Inflating with a null parent and attachToRoot false gives a detached view tree whose
        // root layout params are not resolved against any parent; this method does not attach it
        // anywhere.
        val i = activity.layoutInflater.inflate(2131558444, null, false)
        // Id of the view looked up last; named in the error when a required view is missing.
        var missingId = 2131361907
        // The casts below are plain casts to a nullable type. A missing view gives null and falls
        // through to the error, but a view of another type throws ClassCastException at once,
        // without the missing-view message.
        val newLayout = ViewBindings.findChildViewById<View>(i, 2131361907) as ConstraintLayout?
        if (newLayout != null) {
            // Each step moves missingId to the next id and then looks it up. For example, if
            // 2131361958 is absent, missingId already holds 2131361958 when the chain stops, and
            // the message names that resource.
            missingId = 2131361908
            val newLayout0 = ViewBindings.findChildViewById<View>(i, 2131361908) as ConstraintLayout?
            if (newLayout0 != null) {
                missingId = 2131361958
                val newLayout1 = ViewBindings.findChildViewById<View>(i, 2131361958) as ConstraintLayout?
                if (newLayout1 != null) {
                    missingId = 2131361959
                    val newLayout2 = ViewBindings.findChildViewById<View>(i, 2131361959) as ConstraintLayout?
                    if (newLayout2 != null) {
                        missingId = 2131361964
                        val viewById2 = ViewBindings.findChildViewById<View>(i, 2131361964)
                        if (viewById2 != null) {
                            // Only the value returned by O0_2.d, not the raw view, is kept for the
                            // binding; the next id is handled the same way.
                            val d = O0_2.d(viewById2)
                            missingId = 2131361965
                            val viewById3 = ViewBindings.findChildViewById<View>(i, 2131361965)
                            if (viewById3 != null) {
                                val d0 = O0_2.d(viewById3)
                                missingId = 2131362136
                                val editText = ViewBindings.findChildViewById<View>(i, 2131362136) as EditText?
                                if (editText != null) {
                                    missingId = 2131362137
                                    val editText0 = ViewBindings.findChildViewById<View>(i, 2131362137) as EditText?
                                    if (editText0 != null) {
                                        missingId = 2131362138
                                        val editText1 = ViewBindings.findChildViewById<View>(i, 2131362138) as EditText?
                                        if (editText1 != null) {
                                            missingId = 2131362290
                                            // This ImageView and nine later views must exist but
                                            // are not passed to FormBinding, so removing any of
                                            // them from the layout still makes binding fail.
                                            if ((ViewBindings.findChildViewById<View>(i, 2131362290) as ImageView?) != null) {
                                                missingId = 2131362403
                                                if ((ViewBindings.findChildViewById<View>(i, 2131362403) as ConstraintLayout?) != null) {
                                                    // The root must itself be a ConstraintLayout. This
                                                    // cast runs only after eleven child lookups have
                                                    // passed, and it throws ClassCastException
                                                    // otherwise.
                                                    val layout = i as ConstraintLayout
                                                    missingId = 2131362673
                                                    val newLayout3 = ViewBindings.findChildViewById<View>(i, 2131362673) as ConstraintLayout?
                                                    if (newLayout3 != null) {
                                                        missingId = 2131362674
                                                        val newLayout4 = ViewBindings.findChildViewById<View>(i, 2131362674) as ConstraintLayout?
                                                        if (newLayout4 != null) {
                                                            missingId = 2131362678
                                                            val viewById11 = ViewBindings.findChildViewById<View>(i, 2131362678)
                                                            if (viewById11 != null) {
                                                                // NativeLayoutBinding.bind works on the found
                                                                // subtree. Any exception it raises leaves this
                                                                // method directly and never reaches the missing-view
                                                                // message below; the same applies to the next id.
                                                                val c = NativeLayoutBinding.bind(viewById11)
                                                                missingId = 2131362679
                                                                val viewById12 = ViewBindings.findChildViewById<View>(i, 2131362679)
                                                                if (viewById12 != null) {
                                                                    val c0 = NativeLayoutBinding.bind(viewById12)
                                                                    missingId = 2131362832
                                                                    // Every lookup from here to the return only guards
                                                                    // presence, except 2131363054, whose TextView is
                                                                    // kept.
                                                                    if ((ViewBindings.findChildViewById<View>(i, 2131362832) as ScrollView?) != null) {
                                                                        missingId = 2131363012
                                                                        if ((ViewBindings.findChildViewById<View>(i, 2131363012) as TextView?) != null) {
                                                                            missingId = 2131363013
                                                                            if ((ViewBindings.findChildViewById<View>(i, 2131363013) as TextView?) != null) {
                                                                                missingId = 2131363054
                                                                                val textView = ViewBindings.findChildViewById<View>(i, 2131363054) as TextView?
                                                                                if (textView != null) {
                                                                                    missingId = 2131363127
                                                                                    if ((ViewBindings.findChildViewById<View>(i, 2131363127) as TextView?) != null) {
                                                                                        missingId = 2131363129
                                                                                        if ((ViewBindings.findChildViewById<View>(i, 2131363129) as TextView?) != null) {
                                                                                            missingId = 2131363131
                                                                                            if ((ViewBindings.findChildViewById<View>(i, 2131363131) as TextView?) != null) {
                                                                                                missingId = 2131363140
                                                                                                if ((ViewBindings.findChildViewById<View>(i, 2131363140) as TextView?) != null) {
                                                                                                    missingId = 2131363160
                                                                                                    if ((ViewBindings.findChildViewById<View>(i, 2131363160) as TextView?) != null) {
                                                                                                        // Arguments are positional: the root comes first,
                                                                                                        // then the kept values in lookup order. Swapping two
                                                                                                        // of the same type would still compile but bind the
                                                                                                        // wrong view.
                                                                                                        return FormBinding(
                                                                                                            layout,
                                                                                                            newLayout,
                                                                                                            newLayout0,
                                                                                                            newLayout1,
                                                                                                            newLayout2,
                                                                                                            d,
                                                                                                            d0,
                                                                                                            editText,
                                                                                                            editText0,
                                                                                                            editText1,
                                                                                                            newLayout3,
                                                                                                            newLayout4,
                                                                                                            c,
                                                                                                            c0,
                                                                                                            textView
                                                                                                        )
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
                }
            }
        }
        // Reached only when a lookup returned null, because every successful path returns above.
        // getResourceName turns the id into its package:type/entry name and itself throws
        // Resources.NotFoundException if the resources do not know the id.
        val number0 = i.resources.getResourceName(missingId)
        // A missing view surfaces as NullPointerException, so callers that catch binding failures
        // must expect this type alongside ClassCastException.
        throw NullPointerException("Missing required view with ID: " + number0)
    }

    /**
     * Result for every non-zero kind: the same activity instance passed at construction, with no
     * side effects.
     */
    private fun hostActivity(): Any {
        return activity
    }
}
