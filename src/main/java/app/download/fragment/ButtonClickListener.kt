package app.download.fragment

import android.content.Intent
import android.view.View
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity

/**
 * action 0 dismisses the dialog and opens DemoActivity.
 */
class ButtonClickListener(private val dialog: OnboardingFragment, private val action: Int) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
                dialog.requireContext().startActivity(Intent(dialog.requireContext(), DemoActivity::class.java))
            }
            else -> dialog.dismiss()
        }
    }
}
