/*
 * Observer for two LiveData sources, where classId decides how the emitted value is cast and which
 * fragment it updates. When classId is 0, the value is a nullable Int shown as the GeneralWebView
 * title. Any other classId reads a nullable DownloadBucket and copies its videoName into the
 * HomeTabsFragment label.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.browser.GeneralWebView
import app.network.DownloadUtils.runWithActivity
import app.ui2.HomeTabsFragment
import com.alrilio.allvideodownloaderxenstudio.models.DownloadBucket

/**
 * classId must match the fragment type: 0 needs a GeneralWebView and any other value needs a
 * HomeTabsFragment, or the casts throw ClassCastException.
 */
class GeneralWebViewLambda3(val fragment: Fragment, val classId: Int) : Observer<Any?> {
    override fun onChanged(newTabs: Any?) {
        if (classId == 0) {
            val generalWebView = fragment as GeneralWebView
            val item = newTabs as Int?
            runWithActivity(generalWebView) { _ ->
                if (item != null && item != 0) {
                    generalWebView.binding!!.titleText?.text = item.toString()
                } else {
                    generalWebView.binding!!.titleText?.text = "1"
                }
            }
        } else {
            val homeTabsFragment = fragment as HomeTabsFragment
            val item = newTabs as DownloadBucket?
            try {
                // The label changes only when a download is pending and the name differs, so
                // repeated emissions of the same bucket leave it alone.
                if (item?.haveToDownload == true && homeTabsFragment.label != item.videoName) {
                    homeTabsFragment.label = item.videoName
                    try {
                        if (Build.VERSION.SDK_INT >= 31) {
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
