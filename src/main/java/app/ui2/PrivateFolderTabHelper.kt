/*
 * Reacts to a fragment result by clicking the host's file manager button, and builds a custom view
 * for each tab with a title chosen by its position. Both paths use the host fragment's binding or
 * context, so they need the host's view and context to be present.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alrilio.allvideodownloaderxenstudio.R

/**
 * Helper class to handle private folder tab actions
 */
class PrivateFolderTabHelper(val host: HomeTabsFragment) : c5.k_2, androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // If the "open" key is missing it defaults to false, and no click happens.
        if (bundle.getBoolean("open", false)) {
            host.binding!!.fileManager.performClick()
        }
    }

    override fun b(tab: c5.g_2, position: Int) {
        val tabView = LayoutInflater.from(host.context).inflate(R.layout.privatefolder_tab, null)

        val titleView = tabView.findViewById<View>(R.id.tabText) as TextView
        // Positions other than 0 and 1 get null text, and so does any position while the host's
        // appContext is null.
        titleView.text = when (position) {
            0 -> host.appContext?.resources?.getString(R.string.action_downloaded)
            1 -> host.appContext?.resources?.getString(R.string.secure_folder)
            else -> null
        }

        tab.customView = tabView
    }
}
