/*
 * Builds its view in code, not from a layout: one padded TextView showing the explanation. A tap
 * on it starts DemoActivity and then closes the sheet.
 */
package app.download.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Home's "how to download" sheet: a short explanation; tapping it opens the step-by-step tutorial (DemoActivity). */
class DemoBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            // The padding is in pixels, not dp, so the gap looks smaller on denser screens.
            setPadding(48, 48, 48, 48)
            setText(R.string.demo_sheet_text)
            setOnClickListener {
                startActivity(Intent(requireContext(), DemoActivity::class.java))
                // Runs after startActivity, so the sheet is already closed when the user comes
                // back from the tutorial.
                dismiss()
            }
        }
}
