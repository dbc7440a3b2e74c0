/*
 * Routes a click on a tab row back to TabsAdapter: TYPE_CLICK calls onTabClick, and any other
 * action type calls onCloseClick, each with the position and tab bound at creation.
 */
package app.download.ui

import android.view.View
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs

// Action types for TabClickListener
const val TYPE_CLICK = 0
const val TYPE_CLOSE = 1

class TabClickListener(
    private val owner: TabsAdapter,
    private val position: Int,
    private val tab: CreatedTabs,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            TYPE_CLICK -> {
                owner.onTabClick(position,tab)
            }
            else -> {
                // Any value other than TYPE_CLICK lands here, not just TYPE_CLOSE.
                owner.onCloseClick(position,tab)
            }
        }
    }
}
