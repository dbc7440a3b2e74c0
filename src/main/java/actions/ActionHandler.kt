package actions

import android.view.View

/** An accessibility action performed on a view; true when it was handled. */
fun interface ActionHandler {
    fun perform(view: View): Boolean
}
