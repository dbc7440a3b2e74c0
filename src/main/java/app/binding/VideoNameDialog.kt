package app.binding

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.alrilio.allvideodownloaderxenstudio.R

/**
 * Lets the user edit a video's (or file's) name; a non-blank name is handed to [onNameSet].
 */
class VideoNameDialog(val context: Context, val name: String, val onNameSet: (String) -> Unit) {
    fun show() {
        val input = EditText(context).apply { setText(name); setSingleLine() }
        AlertDialog.Builder(context)
            .setTitle(R.string.video_name_title)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val text = input.text.toString().trim()
                if (text.isNotEmpty()) onNameSet(text)
            }
            .show()
    }
}
