package pinsetting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinSettingFormActivity

/**
 * Clears the "required" error of the PIN setup field being typed into: kind 0 watches the PIN
 * confirmation, kind 1 is shared by the three answers and acts on the focused one.
 */
class PinTextWatcher(private val activity: PinSettingFormActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) return
        val field = if (kind == 0) activity.binding.pinInput2 else activity.currentFocus as? EditText
        field?.error = null
    }
}
