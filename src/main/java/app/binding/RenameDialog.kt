package app.binding

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.alrilio.allvideodownloaderxenstudio.R

/** Asks for a file's new name, prefilled with [name]; OK hands the trimmed text to [onRename] unless it is empty. */
class RenameDialog(
    private val context: Context,
    private val name: String,
    private val onRename: (String) -> Any?
) {
    fun show() {
        val input = EditText(context).apply {
            setText(name)
            setSelection(name.length)
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.rename)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ ->
                val newName = input.text.toString().trim()
                if (newName.isNotEmpty()) onRename(newName)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
