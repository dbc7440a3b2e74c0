package dialog

import android.view.View

/**
 * Taps on an overlay, by kind. Kind 3: the reels swipe hint takes the taps meant for the player
 * below it; only its "got it" button closes it.
 */
class HintClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
