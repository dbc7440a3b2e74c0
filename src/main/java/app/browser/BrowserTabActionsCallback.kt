/*
 * Handles browser tab and page actions as a one-argument function in which kind picks both the
 * branch and the argument type it expects: a tab for kinds 0 and 5, an action key string for kind
 * 4, and an Activity for kinds 1, 2 and 3 and any other kind. Each branch works on the shared
 * GeneralWebView state, mostly urlHistory, pageLoadProgress and currentUrl, and on the main view
 * model. An argument of the wrong type throws ClassCastException at the cast.
 */
package app.browser

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.network.DownloadUtils
import app.network.StorageKeys
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.helper.reddit_helper.RedditHelper
import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrowserTabActionsCallback(val browser: GeneralWebView, val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val tab = p1 as CreatedTabs
                browser.mainViewModel.removeTab(tab)
            }

            1 -> {
                val activity = p1 as Activity
                val string = browser.getString(R.string.link_downloading)
                DownloadUtils.showToast(activity, string)
                browser.showLoadingScreen(false)
            }

            2 -> {
                val activity = p1 as Activity
                // The Facebook URL task runs on the main dispatcher inside the browser's
                // lifecycleScope, so it is cancelled when that lifecycle ends.
                browser.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = { FacebookUrlTask(browser)() }
                )
            }

            3 -> {
                val activity = p1 as Activity
                // The fragment manager is held in a Ref.ObjectRef so the runnable posted below can read it
                // back through field a.
                val fragmentManagerRef = Ref.ObjectRef<FragmentManager>()
                // requireActivity throws if the browser fragment is not attached at this point.
                fragmentManagerRef.element = browser.requireActivity().supportFragmentManager
                Log.e("showFacebookBottomSheet", "showVideoToDownloadFacebook:showed ")
                Log.d("Show_bottom_sheet", "showBottomSheetSingle:")
                // Kind 0 of the runnable is the Facebook bottom sheet branch, and it runs on the
                // UI thread.
                activity.runOnUiThread(ShowFacebookSheetRunnable(browser, fragmentManagerRef, 0))
            }

            4 -> {
                val action = p1 as String
                // The action is compared with each StorageKeys constant in turn, and a string that
                // matches none of them does nothing.
                if (action == StorageKeys.tabBackKey) {
                    // The back action is passed to the browser's back-pressed callback and is not
                    // handled here.
                    browser.backPressedCallback.handleOnBackPressed()
                } else if (action == StorageKeys.tabForwardKey) {
                    // Moving forward needs the index to be zero or above and below the last entry.
                    // For example, with 3 entries and an index of 1, the index becomes 2 and that
                    // URL loads. In every other case a toast reports that there is no forward
                    // history.
                    if (browser.pageLoadProgress < browser.urlHistory.size - 1 && browser.pageLoadProgress >= 0 && browser.urlHistory.size > 1) {
                        browser.pageLoadProgress++
                        browser.loadUrlInWebView(
                            browser.urlHistory[browser.pageLoadProgress]
                        )
                    } else {
                        Toast.makeText(
                            browser.attachedContext,
                            browser.attachedContext?.resources?.getString(R.string.no_forward_history),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else if (action == StorageKeys.addNewTabKey) {
                    // A tab is saved only when a host can be taken from the last history URL.
                    // History is still reset below even when nothing is saved, also when it is empty.
                    val createdTabs = browser.urlHistory.lastOrNull()?.let { DownloadUtils.extractHost(it) }?.let {
                        CreatedTabs(
                            it,
                            browser.urlHistory.last(),
                            System.currentTimeMillis(),
                            browser.urlHistory,
                            true
                        )
                    }
                    if (createdTabs != null) {
                        browser.mainViewModel.addNewTab(
                            createdTabs,
                            StorageKeys.tabsOpenedLinksStore
                        )
                    }
                    // Reassigning urlHistory instead of calling clear() leaves the list object
                    // that was just given to the tab untouched by this code.
                    browser.urlHistory = ArrayList()
                    browser.parentFragmentManager.popBackStack()
                } else if (action == StorageKeys.clearTabsKey) {
                    browser.mainViewModel.clearTabs(StorageKeys.tabsOpenedLinksStore)
                }
            }

            5 -> {
                val tab = p1 as CreatedTabs
                // toMutableList gives the browser its own copy, so later navigation does not
                // change the tab's stored history list.
                browser.urlHistory = tab.history.toMutableList()
                // This points at the last entry, so 4 entries give 3. An empty history gives -1,
                // which the forward check in kind 4 rejects.
                browser.pageLoadProgress = browser.urlHistory.size.minus(1)
                // Both branches set currentUrl to the last entry and load it when it is not null.
                // For an empty history, lastOrNull gives null, so currentUrl becomes null and
                // nothing loads.
                if (browser.urlHistory.isNotEmpty()) {
                    val lastUrl = browser.urlHistory.last()
                    browser.currentUrl = lastUrl
                    if (lastUrl != null) {
                        browser.loadUrlInWebView(lastUrl)
                    }
                } else {
                    val lastUrl = browser.urlHistory.lastOrNull()
                    browser.currentUrl = lastUrl
                    if (lastUrl != null) {
                        browser.loadUrlInWebView(lastUrl)
                    }
                }
                // The tab is marked active by its url even when its history is empty.
                browser.mainViewModel.setActiveTab(
                    tab.url,
                    StorageKeys.tabsOpenedLinksStore
                )
            }
            else -> {
                // Any other kind only checks that the argument is an Activity and then hands the
                // browser to the Reddit download helper.
                p1 as Activity
                RedditHelper.redditDownloadHelper(browser)
            }
        }
    }
}
