/*
 * Routes keyboard submission in the search field to a click on fifthIcon, so pressing Enter or the
 * IME Done action triggers the same handler as tapping that icon.
 */
package app.browser

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(
    private val fragment: HomeFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val f = fragment
        if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            f.binding!!.fifthIcon.performClick()
            return true
        }
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            f.binding!!.fifthIcon.performClick()
            return true
        }
        // Returning false leaves all other actions to the default handling.
        return false
    }
}
