package input

import android.app.Dialog
import android.content.Context
import android.widget.EditText

/** A dialog that asks for one line of text in [input] and hands the trimmed text to [callback]. */
class TextInputDialog(val context: Context, val callback: (String) -> Unit) {
    var dialog: Dialog? = null
    var input: EditText? = null
}
