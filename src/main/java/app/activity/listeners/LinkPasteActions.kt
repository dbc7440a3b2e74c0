/*
 * Runs one of several screen actions chosen by an integer kind, so one function-object class
 * stands in for many separate lambdas. The return type is Any? because kinds return different
 * things: a view binding, the activity, an intent extra, or Unit. Some kinds build new instances
 * of this class as callbacks. Kind 4 passes kind 1 to a dialog, and kind 5 passes kind 6 to O0_2.
 * This chains a dialog to the settings screen and a later step to the downloads navigation.
 */
package app.activity.listeners

import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.O0_2
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import app.binding.ActivityLinkPasteBinding
import com.airbnb.lottie.LottieAnimationView
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import dialogs.DispatchDialog
import common.NativeLayoutBinding as IncludedLayoutBinding

class LinkPasteActions(private val activity: LinkPasteDownloadActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Inflates the screen layout and binds every required child view
            val view = activity.layoutInflater.inflate(2131558438, null, false)
            // id is set before each lookup, so when a lookup fails it still holds the missing ID
            // and the exception below can name it.
            var id = 2131361907
            // The labeled run block yields null at the first missing view, because each elvis
            // return leaves only this block, not invoke.
            val binding = run bind@{
                // Each cast is to a nullable type, so a missing view gives null. A view of the
                // wrong type throws ClassCastException instead.
                val layout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind null
                id = 2131361908
                val layout1 = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind null
                id = 2131361958
                val layout2 = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind null
                id = 2131361959
                val layout3 = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind null
                id = 2131361964
                val includeView = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@bind null
                // Included layouts are found as plain Views and passed to O0_2.d, and its result
                // goes into the binding.
                val include = O0_2.d(includeView)
                id = 2131361965
                val includeView1 = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@bind null
                val include1 = O0_2.d(includeView1)
                id = 2131361969
                // Some views are only checked for presence and not kept. They are not binding
                // arguments, but the block still fails if any is absent.
                ViewBindings.findChildViewById<View>(view, id) as Barrier? ?: return@bind null
                id = 2131362050
                val layout4 = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind null
                id = 2131362140
                val text = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@bind null
                id = 2131362232
                val frame = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@bind null
                id = 2131362235
                val frame1 = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@bind null
                id = 2131362236
                val frame2 = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@bind null
                id = 2131362290
                val image = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@bind null
                id = 2131362308
                val image1 = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@bind null
                id = 2131362311
                ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@bind null
                id = 2131362319
                val image2 = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@bind null
                id = 2131362326
                ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@bind null
                id = 2131362352
                ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView? ?: return@bind null
                id = 2131362394
                val layout5 = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind null
                id = 2131362401
                ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind null
                id = 2131362403
                ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind null
                // The root is the inflated view itself, taken without a lookup, so a root of
                // another type throws ClassCastException.
                val root = view as ConstraintLayout
                id = 2131362673
                val layout6 = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind null
                id = 2131362674
                val layout7 = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@bind null
                id = 2131362678
                val includeView2 = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@bind null
                // These two include slots use IncludedLayoutBinding.bind rather than O0_2.d, so
                // the binding receives two different include types.
                val include2 = IncludedLayoutBinding.bind(includeView2)
                id = 2131362679
                val includeView3 = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@bind null
                val include3 = IncludedLayoutBinding.bind(includeView3)
                id = 2131362750
                val divider = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@bind null
                id = 2131362832
                ViewBindings.findChildViewById<View>(view, id) as ScrollView? ?: return@bind null
                id = 2131363012
                ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind null
                id = 2131363013
                ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind null
                id = 2131363067
                val label = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind null
                id = 2131363112
                val label1 = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind null
                id = 2131363113
                ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind null
                id = 2131363114
                val label2 = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind null
                id = 2131363160
                ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@bind null
                // Arguments follow the constructor's order, not the lookup order. For example,
                // root comes first although it is obtained partway through.
                ActivityLinkPasteBinding(
                    root, layout, layout1, layout2, layout3, include, include1, layout4,
                    text, frame, frame1, frame2, image, image1, image2, layout5, layout6,
                    layout7, include2, include3, divider, label, label1, label2
                )
            }
            // getResourceName turns the last tried id into its resource name. For example, if the
            // EditText lookup failed, id is still 2131362140 and that resource is named.
            binding ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        1 -> {
            // The settings screen is aimed at this app by setting the intent data to a package:
            // URI built from packageName.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = "package:${activity.packageName}".toUri()
            // Launching through permissionLauncher sends the outcome to whatever callback that
            // launcher was registered with.
            activity.permissionLauncher.launch(intent)
            Unit
        }
        // Kinds 2 and 3 have no side effects and only return values.
        2 -> activity
        // Returns null when the intent has no open_option string extra.
        3 -> activity.intent.getStringExtra("open_option")
        4 -> {
            // The message comes from a string resource, and a fresh kind-1 instance is passed to
            // DispatchDialog as its action.
            val error = activity.resources.getString(2132017751)
            DispatchDialog(activity, error, LinkPasteActions(activity, 1)).show()
            Unit
        }
        5 -> {
            // activity.activity must be non-null here, because !! throws NullPointerException
            // otherwise.
            val host = activity.activity!!
            // The kind-6 instance given to O0_2 falls into the else branch when invoked, so it
            // triggers the downloads navigation.
            O0_2(host, LinkPasteActions(activity, 6)).i()
            Unit
        }
        else -> {
            // Every kind not matched above, including 6, ends here.
            activity.mainViewModel.triggerNavigateToDownloads()
            Unit
        }
    }
}
