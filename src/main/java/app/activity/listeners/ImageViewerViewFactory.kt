/*
 * Does one of two jobs for the image viewer screen, chosen by mode. The delete path starts a
 * coroutine that removes the content URI passed in the activity's intent, then moves to the main
 * thread to show the result. On success it also closes the screen. The binding path inflates the
 * viewer layout and checks six child views in order, keeping five of them and the root in
 * ActivityImageViewerBinding, or throws an exception naming the first missing view.
 */
package app.activity.listeners

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.c_2
import com.alrilio.allvideodownloaderxenstudio.activities.ImageViewerActivity
import com.alrilio.allvideodownloaderxenstudio.custom_views.ZoomImageView

import app.binding.ActivityImageViewerBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Work of the image viewer: mode 0 deletes the shown file, any other mode inflates
 * the screen's layout binding.
 */
class ImageViewerViewFactory(private val activity: ImageViewerActivity, private val mode: Int) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Delete on the IO dispatcher, then report the result on the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    var deleted = false
                    val context: Context = activity.currentActivity!!
                    // The file to delete is named by the intent's string extra uri and is removed
                    // through currentActivity's content resolver.
                    val uri = Uri.parse(activity.intent.getStringExtra("uri")!!)
                    try {
                        // delete returns the number of rows removed, so only a count above zero
                        // counts as success; zero or a caught exception leaves deleted false and
                        // leads to the failure toast.
                        if (context.contentResolver.delete(uri, null, null) > 0) {
                            Log.d("FileDeletion", "File deleted successfully: " + uri)
                            deleted = true
                        }
                    } catch (e: Exception) {
                        Log.e("FileDeletion", "Error deleting file: " + e.message, e)
                    }
                    // Toasts and finish run on the main dispatcher, so control switches back after
                    // the blocking delete on IO.
                    withContext(Dispatchers.Main) {
                        if (deleted) {
                            Toast.makeText(activity.currentActivity!!, activity.currentActivity!!.resources.getString(2132017452), Toast.LENGTH_SHORT).show()
                            activity.finish()
                        } else {
                            Toast.makeText(activity.currentActivity!!, activity.currentActivity!!.resources.getString(2132017317), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Mode 0 returns Unit at once, and the deletion and its toast complete later,
                // after invoke has returned.
                return Unit
            }
            else -> {
                val view = activity.layoutInflater.inflate(2131558434, null, false)
                // Id of the view currently looked up, reported if it is missing
                var i = 2131362290
                // The first null result from findChildViewById stops the chain with i holding that id, and the
                // throw below reports it.
                val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362290)
                if (imageView != null) {
                    i = 2131362323
                    val zoomImageView = ViewBindings.findChildViewById<ZoomImageView>(view, 2131362323)
                    if (zoomImageView != null) {
                        i = 2131362380
                        // This inner ConstraintLayout is only checked for presence and is not
                        // kept; once it is found, the inflated root itself is cast as the binding
                        // root.
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362380) != null) {
                            val constraintLayout = view as ConstraintLayout
                            i = 2131363059
                            val textView = ViewBindings.findChildViewById<TextView>(view, 2131363059)
                            if (textView != null) {
                                i = 2131363142
                                val textView2 = ViewBindings.findChildViewById<TextView>(view, 2131363142)
                                if (textView2 != null) {
                                    i = 2131363143
                                    val textView3 = ViewBindings.findChildViewById<TextView>(view, 2131363143)
                                    if (textView3 != null) {
                                        return ActivityImageViewerBinding(constraintLayout, imageView, zoomImageView, textView, textView2, textView3)
                                    }
                                }
                            }
                        }
                    }
                }
                // i holds the id of the first lookup that returned null; for example, if only the
                // zoom view is missing, the message names the zoom view's resource.
                val resourceName = view.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
