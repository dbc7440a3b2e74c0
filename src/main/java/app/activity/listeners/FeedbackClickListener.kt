/*
 * Handles clicks on the feedback screen, with the action chosen by the mode given at construction.
 * The send path reads the checked chips and the typed text from the activity's binding and builds
 * a plain-text report. It hands that report to a share chooser and attaches the images held by the
 * activity's adapter when there are any. The picker path reads the same adapter item list to limit
 * how many images can be attached.
 */
package app.activity.listeners

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.chip.Chip
import com.alrilio.allvideodownloaderxenstudio.activities.FeedbackActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Clicks of the feedback screen: mode 0 closes it, mode 1 sends the feedback by e-mail,
 * any other mode opens the image picker.
 */
class FeedbackClickListener(private val activity: FeedbackActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.finish()
            1 -> {
                val checkedChipIds = activity.binding.group.checkedChipIds
                // Sending needs at least one checked chip or some typed text; with neither, a
                // short toast is shown and nothing is sent.
                if (checkedChipIds.isEmpty() && activity.binding.text.text.length == 0) {
                    Toast.makeText(activity, activity.resources.getString(2132017757), Toast.LENGTH_SHORT).show()
                } else {
                    try {
                        val format = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault()).format(Date())
                        // The report is a header string resource, then the local time, the device
                        // maker and model, then one line per checked chip label; for example, two
                        // checked chips give two issue lines in checkedChipIds order.
                        var stringBuilder = activity.getString(2132017204) + " \n Date Time: " + format + "\n Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n Issues ->\n"
                        for (id in checkedChipIds) {
                            stringBuilder = stringBuilder + activity.binding.group.findViewById<Chip>(id).text + "\n"
                        }
                        val text3: CharSequence = activity.binding.text.text
                        if (text3.length > 0) {
                            stringBuilder = stringBuilder + "User Input -> \n" + activity.binding.text.text
                        }
                        val intent = Intent()
                        intent.action = "android.intent.action.SEND"
                        val adapter = activity.adapter
                        if (adapter != null) {
                            val items = adapter.items
                            if (!items.isEmpty()) {
                                // Attached screenshots are sent as a multi-image share
                                intent.action = "android.intent.action.SEND_MULTIPLE"
                                intent.type = "image/*"
                                intent.putExtra("android.intent.extra.STREAM", items as ArrayList<Uri>)
                            } else {
                                intent.type = "message/rfc822"
                            }
                        }
                        intent.putExtra("android.intent.extra.EMAIL", arrayOf("support@app.example"))
                        intent.putExtra("android.intent.extra.TEXT", stringBuilder)
                        intent.putExtra("android.intent.extra.SUBJECT", "")
                        // If building or starting the chooser throws, the outer catch swallows the
                        // exception and the click ends without feedback.
                        activity.startActivity(Intent.createChooser(intent, "Send email using"))
                        try {
                            Unit
                        } catch (e: Exception) {
                            Log.e("error", "initClick: ", e)
                        }
                    } catch (e: Exception) {
                        Unit
                    }
                }
            }
            else -> {
                val adapter = activity.adapter
                if (adapter != null) {
                    // At most five images can be attached: with four items the picker opens, and
                    // with five a toast is shown instead; when there is no adapter the click does
                    // nothing.
                    if (adapter.items.size < 5) {
                        activity.pickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    } else {
                        Toast.makeText(activity, activity.resources.getString(2132017254), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
