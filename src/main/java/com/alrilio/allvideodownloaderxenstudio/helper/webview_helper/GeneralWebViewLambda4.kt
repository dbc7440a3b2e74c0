/*
 * Observer that handles tab changes for GeneralWebView when classId is 0. A NewTabs whose hostUrl
 * equals Home destroys both web views and gives loadTabAfterDelete a null value. Any other hostUrl
 * is loaded on an IO coroutine. Other classIds only cast the value for DownloadsFragment.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.browser.GeneralWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui2.DownloadsFragment
import com.alrilio.allvideodownloaderxenstudio.models.NewTabs

class GeneralWebViewLambda4(val fragment: Fragment, val classId: Int) : Observer<Any?> {
    override fun onChanged(newTabs: Any?) {
        if (classId == 0) {
            val generalWebView = fragment as GeneralWebView
            val item = newTabs as NewTabs?
            if (item != null) {
                if (item.hostUrl == "Home") {
                    // Both web views are destroyed before loadTabAfterDelete receives null, so
                    // this fragment must not use either of them afterwards.
                    generalWebView.binding!!.webView.destroy()
                    generalWebView.binding!!.secondWebView.destroy()
                    generalWebView.mainViewModel.loadTabAfterDelete.postValue(null)
                    try {
                        generalWebView.view
                    } catch (e: Exception) {
                    }
                } else {
                    // A new CoroutineScope is made for each emission and is not bound to the
                    // fragment's lifecycle, so the load can still run after the fragment is gone.
                    CoroutineScope(Dispatchers.IO).launch {
                        generalWebView.loadUrlInWebView(item.hostUrl)
                    }


                }
            }
        } else {

            val downloadsFragment = fragment as DownloadsFragment
            val item = newTabs as Boolean?

        }


    }

}
