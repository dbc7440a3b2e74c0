/*
 * Carries three actions of the PIN setup screen, picked by the kind fixed at construction: 0
 * builds a PinSettingBinding from the layout, 1 returns the host activity, and any other value
 * stores the PIN with its three answers and moves on to the private folder. Binding inflates the
 * layout without a parent, then checks each required child by id in a fixed order, recording the
 * id in missingId before each lookup so that the first absent view ends the chain and is named in
 * the thrown error. Saving reads input fields through activity.binding, writes them through a
 * DownloadStore, sets PinHasBeenSet, shows a toast, starts PrivateFolderActivity and finishes this
 * screen.
 */
package pin

import android.view.View
import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PinSettingBinding
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinSettingFormActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PrivateFolderActivity
import common.NativeLayoutBinding
import app.network.DownloadUtils
import app.download.store.DownloadStore

/**
 * Actions of the PIN setup screen: kind 0 inflates the layout into its binding, kind 1 returns
 * the activity itself, any other kind saves the PIN and its answers and opens the private folder.
 */
class PinSettingViewFactory(private val activity: PinSettingFormActivity, private val kind: Int) : () -> Any {
    /**
     * The return type is Any. Kind 0 yields a PinSettingBinding, kind 1 the activity, and other
     * kinds Unit after saving, so callers cast by the kind they passed.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return inflateBinding()
            }
            1 -> {
                // Kind 1 returns the host activity unchanged; unlike kind 0 and the save path, it
                // neither inflates nor writes anything.
                return hostActivity()
            }
            else -> {
                // Every kind other than 0 and 1, negative values included, runs the save path;
                // nothing guards against an unknown kind.
                return savePin()
            }
        }
    }

    /**
     * Produces a complete PinSettingBinding or throws; no partial binding is returned.
     * findChildViewById searches only the root's descendants and gives null when none of them
     * carries the id.
     */
    private fun inflateBinding(): Any {
        // This is a different layout from the recovery screen's, though many child ids match
        // because resource ids are shared across layouts. Inflating with a null parent and
        // attachToRoot false gives a detached tree with unresolved root layout params.
        val i = activity.layoutInflater.inflate(2131558445, null, false)
        // Id of the view looked up last; named in the error when a required view is missing.
        var missingId = 2131361907
        // The nullable casts let a missing view become null and fall through to the error, but a
        // view of the wrong type throws ClassCastException immediately instead.
        val newLayout = ViewBindings.findChildViewById<View>(i, 2131361907) as ConstraintLayout?
        if (newLayout != null) {
            // For example, should 2131361958 be absent, missingId was set to it just before the
            // lookup. The nested ifs stop there, the message below names that resource, and later
            // ids are never looked up.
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
                        // This id and the next are found as a plain View with no cast, so any view
                        // type passes here; only absence fails.
                        val viewById2 = ViewBindings.findChildViewById<View>(i, 2131361964)
                        if (viewById2 != null) {
                            // The binding keeps what O0_2.d returns for this view, not the view
                            // itself; the next id is handled the same way.
                            val d = O0_2.d(viewById2)
                            missingId = 2131361965
                            val viewById3 = ViewBindings.findChildViewById<View>(i, 2131361965)
                            if (viewById3 != null) {
                                val d0 = O0_2.d(viewById3)
                                missingId = 2131362134
                                // Five EditTexts are looked up in consecutive id order, and all
                                // five are kept for the binding.
                                val editText = ViewBindings.findChildViewById<View>(i, 2131362134) as EditText?
                                if (editText != null) {
                                    missingId = 2131362135
                                    val editText0 = ViewBindings.findChildViewById<View>(i, 2131362135) as EditText?
                                    if (editText0 != null) {
                                        missingId = 2131362136
                                        val editText1 = ViewBindings.findChildViewById<View>(i, 2131362136) as EditText?
                                        if (editText1 != null) {
                                            missingId = 2131362137
                                            val editText2 = ViewBindings.findChildViewById<View>(i, 2131362137) as EditText?
                                            if (editText2 != null) {
                                                missingId = 2131362138
                                                val editText3 = ViewBindings.findChildViewById<View>(i, 2131362138) as EditText?
                                                if (editText3 != null) {
                                                    missingId = 2131362235
                                                    // Unlike the recovery layout, this one also requires
                                                    // a FrameLayout and two ImageViews, all three of
                                                    // them kept.
                                                    val frameLayout = ViewBindings.findChildViewById<View>(i, 2131362235) as FrameLayout?
                                                    if (frameLayout != null) {
                                                        missingId = 2131362290
                                                        val imageView = ViewBindings.findChildViewById<View>(i, 2131362290) as ImageView?
                                                        if (imageView != null) {
                                                            missingId = 2131362296
                                                            val imageView0 = ViewBindings.findChildViewById<View>(i, 2131362296) as ImageView?
                                                            if (imageView0 != null) {
                                                                missingId = 2131362313
                                                                // This ImageView is only checked for presence. It is
                                                                // the first of twelve views that must exist but are
                                                                // not passed to PinSettingBinding.
                                                                if ((ViewBindings.findChildViewById<View>(i, 2131362313) as ImageView?) != null) {
                                                                    missingId = 2131362403
                                                                    if ((ViewBindings.findChildViewById<View>(i, 2131362403) as ConstraintLayout?) != null) {
                                                                        // The root must be a ConstraintLayout. This cast
                                                                        // runs after sixteen child lookups succeed, and if
                                                                        // the root is another type it throws
                                                                        // ClassCastException rather than the missing-view
                                                                        // error.
                                                                        val layout = i as ConstraintLayout
                                                                        missingId = 2131362673
                                                                        val newLayout3 = ViewBindings.findChildViewById<View>(i, 2131362673) as ConstraintLayout?
                                                                        if (newLayout3 != null) {
                                                                            missingId = 2131362674
                                                                            val newLayout4 = ViewBindings.findChildViewById<View>(i, 2131362674) as ConstraintLayout?
                                                                            if (newLayout4 != null) {
                                                                                missingId = 2131362678
                                                                                // Found as an untyped View, so only absence can fail
                                                                                // at this step; whether the subtree suits
                                                                                // NativeLayoutBinding is decided inside bind.
                                                                                val viewById16 = ViewBindings.findChildViewById<View>(i, 2131362678)
                                                                                if (viewById16 != null) {
                                                                                    // An exception from inside bind escapes this method
                                                                                    // directly and skips the missing-view message; the
                                                                                    // same holds for the next id.
                                                                                    val c = NativeLayoutBinding.bind(viewById16)
                                                                                    missingId = 2131362679
                                                                                    val viewById17 = ViewBindings.findChildViewById<View>(i, 2131362679)
                                                                                    if (viewById17 != null) {
                                                                                        val c0 = NativeLayoutBinding.bind(viewById17)
                                                                                        missingId = 2131362832
                                                                                        // Presence-only check: a layout without this
                                                                                        // ScrollView fails binding even though the binding
                                                                                        // never exposes it.
                                                                                        if ((ViewBindings.findChildViewById<View>(i, 2131362832) as ScrollView?) != null) {
                                                                                            missingId = 2131363012
                                                                                            if ((ViewBindings.findChildViewById<View>(i, 2131363012) as TextView?) != null) {
                                                                                                missingId = 2131363013
                                                                                                if ((ViewBindings.findChildViewById<View>(i, 2131363013) as TextView?) != null) {
                                                                                                    missingId = 2131363117
                                                                                                    // From here the TextView checks alternate between
                                                                                                    // kept and presence-only views. Five TextViews are
                                                                                                    // kept, in this order: 2131363117, 2131363128,
                                                                                                    // 2131363130, 2131363132, 2131363138.
                                                                                                    val textView = ViewBindings.findChildViewById<View>(i, 2131363117) as TextView?
                                                                                                    if (textView != null) {
                                                                                                        missingId = 2131363118
                                                                                                        if ((ViewBindings.findChildViewById<View>(i, 2131363118) as TextView?) != null) {
                                                                                                            missingId = 2131363119
                                                                                                            if ((ViewBindings.findChildViewById<View>(i, 2131363119) as TextView?) != null) {
                                                                                                                missingId = 2131363127
                                                                                                                if ((ViewBindings.findChildViewById<View>(i, 2131363127) as TextView?) != null) {
                                                                                                                    missingId = 2131363128
                                                                                                                    // Kept TextView, passed as textView0; the
                                                                                                                    // presence-only ids 2131363127 and 2131363129 sit on
                                                                                                                    // either side of it.
                                                                                                                    val textView0 = ViewBindings.findChildViewById<View>(i, 2131363128) as TextView?
                                                                                                                    if (textView0 != null) {
                                                                                                                        missingId = 2131363129
                                                                                                                        if ((ViewBindings.findChildViewById<View>(i, 2131363129) as TextView?) != null) {
                                                                                                                            missingId = 2131363130
                                                                                                                            val textView1 = ViewBindings.findChildViewById<View>(i, 2131363130) as TextView?
                                                                                                                            if (textView1 != null) {
                                                                                                                                missingId = 2131363131
                                                                                                                                if ((ViewBindings.findChildViewById<View>(i, 2131363131) as TextView?) != null) {
                                                                                                                                    missingId = 2131363132
                                                                                                                                    val textView2 = ViewBindings.findChildViewById<View>(i, 2131363132) as TextView?
                                                                                                                                    if (textView2 != null) {
                                                                                                                                        missingId = 2131363138
                                                                                                                                        // Last kept TextView; after it only two
                                                                                                                                        // presence-only checks remain before the binding is
                                                                                                                                        // built.
                                                                                                                                        val textView3 = ViewBindings.findChildViewById<View>(i, 2131363138) as TextView?
                                                                                                                                        if (textView3 != null) {
                                                                                                                                            missingId = 2131363140
                                                                                                                                            if ((ViewBindings.findChildViewById<View>(i, 2131363140) as TextView?) != null) {
                                                                                                                                                missingId = 2131363160
                                                                                                                                                if ((ViewBindings.findChildViewById<View>(i, 2131363160) as TextView?) != null) {
                                                                                                                                                    // Twenty-four positional arguments: the root, then
                                                                                                                                                    // the kept values in lookup order. Because many
                                                                                                                                                    // share a type, a reordering would still compile but
                                                                                                                                                    // bind the wrong views.
                                                                                                                                                    return PinSettingBinding(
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
                                                                                                                                                        editText2,
                                                                                                                                                        editText3,
                                                                                                                                                        frameLayout,
                                                                                                                                                        imageView,
                                                                                                                                                        imageView0,
                                                                                                                                                        newLayout3,
                                                                                                                                                        newLayout4,
                                                                                                                                                        c,
                                                                                                                                                        c0,
                                                                                                                                                        textView,
                                                                                                                                                        textView0,
                                                                                                                                                        textView1,
                                                                                                                                                        textView2,
                                                                                                                                                        textView3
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
        // Only reachable after a null lookup, since every full pass returns above. getResourceName
        // renders the id as package:type/entry and throws Resources.NotFoundException if the id is
        // unknown.
        val number0 = i.resources.getResourceName(missingId)
        // A missing view surfaces as NullPointerException, so code that catches binding failures
        // must handle it alongside ClassCastException from the casts.
        throw NullPointerException("Missing required view with ID: " + number0)
    }

    /**
     * Returns the same activity passed at construction; no state is touched.
     */
    private fun hostActivity(): Any {
        return activity
    }

    /**
     * Makes five writes and returns Unit to fit the Any result. It applies no check of its own to
     * the field contents, and the PinHasBeenSet flag is written last, after the PIN and all three
     * answers.
     */
    private fun savePin(): Any {
        // helperLazy is read through .value on every write and cast to DownloadStore each time.
        // The first result is held in i9 but not reused, and each cast throws ClassCastException
        // if the value is of another type.
        val c = activity.helperLazy
        val i9 = c.value as DownloadStore
        // The PIN from pinInput1 is stored exactly as typed, while the three answers below are
        // trimmed, so ' 12' keeps its leading space as a PIN, but ' blue ' is saved as 'blue' as
        // an answer. The answers map pinInput4 to PinQuesForPrivateFolder1, pinInput3 to
        // PinQuesForPrivateFolder2 and pinInput5 to PinQuesForPrivateFolder3, which is not
        // field-number order.
        i9.saveString("PinForPrivateFolder", activity.binding.pinInput1.text.toString())
        (c.value as DownloadStore)
            .saveString("PinQuesForPrivateFolder1", activity.binding.pinInput4.text.toString().trim())
        (c.value as DownloadStore)
            .saveString("PinQuesForPrivateFolder2", activity.binding.pinInput3.text.toString().trim())
        (c.value as DownloadStore)
            .saveString("PinQuesForPrivateFolder3", activity.binding.pinInput5.text.toString().trim())
        (c.value as DownloadStore).saveBoolean("PinHasBeenSet", true)
        // host and host0 are the same activity.activity reference; the toast text is a string
        // resource resolved through its resources.
        val host = activity.activity
        val host0 = activity.activity
        val message = host0.resources.getString(2132017753)
        DownloadUtils.showToast(host, message)
        // A third read of activity.activity serves as the Context of the intent.
        val i10 = activity.activity
        // An explicit intent to PrivateFolderActivity, started only after all five save calls have
        // returned.
        activity.startActivity(Intent(i10, PrivateFolderActivity::class.java))
        // finish() removes this form, so backing out of the private folder does not return to the
        // PIN setup screen.
        activity.finish()
        // Unit satisfies the Any result of invoke; callers of this kind get no status back.
        return Unit
    }
}
