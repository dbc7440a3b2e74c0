/*
 * Runs one browser navigation step for a URL once an Activity is available, with kind choosing the
 * step. Kind 0 checks connectivity, clears the linkSearch flag, posts the URL to loadHostUrl and
 * then schedules kind 1 for the same URL. Kind 1 clears the restart flag and maps fixed names to
 * in-app screens inside firstFrame, sending any other string to UrlHandleTask. Any other kind
 * opens GeneralWebView in firstFrame, unless the device has no WebView.
 */
package app.browser

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import app.network.DownloadUtils
import app.ui.home.SettingsFragment
import app.ads.AdSizeMapper
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UrlLoadHandler(
    private val fragment: HomeFragment,
    private val webUrl: String?,
    private val kind: Int
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        val f = fragment
        // webUrl must be non-null for every kind, or this throws before any branch runs.
        val url = webUrl!!
        when (kind) {
            0 -> {
                Log.d("webdomainName2", "handleLiveDataForOtherUrls")
                if (DownloadUtils.isNetworkAvailable(activity)) {
                    DownloadUtils.hideKeyboard(f.binding!!.searchField)
                    f.mainViewModel.dataRepository.tinyDB.saveBoolean("linkSearch", false)
                    Log.e("homeItems", "onItemClick: $url")
                    f.mainViewModel.loadHostUrl.postValue(url)
                    // Kind 0 only prepares state; the routing itself happens when runWithActivity
                    // invokes kind 1.
                    DownloadUtils.runWithActivity(f, UrlLoadHandler(f, url, 1))
                    Log.d("webdomainName2", "handleLiveDataForOtherUrls11")
                    Log.d("asascsawwre", "onViewCreated: home fragment open loadHostUrl")
                } else if (f.mContext != null) {
                    DownloadUtils.loadUrlInWebView(
                        f.mContext!!,
                        f.mContext!!.resources.getString(R.string.enter_url)
                    )
                }
            }
            1 -> {
                f.mainViewModel.dataRepository.tinyDB.saveBoolean("restart", false)
                // Names must match exactly, case included. For example, "History" opens
                // HistoryFragment tagged loadHistory, while "history" falls to the else branch and
                // is handled as a URL.
                when (url) {
                    "Settings" -> {
                        // firstFrame is made visible before the fragment is placed in it, and
                        // replaceFragment is skipped when the activity is not a MainActivity.
                        DownloadUtils.showButton(f.binding!!.firstFrame)
                        (activity as? MainActivity)?.let {
                            DownloadUtils.replaceFragment(
                                it,
                                f.binding!!.firstFrame,
                                SettingsFragment(),
                                true,
                                url,
                                "loadSettings"
                            )
                        }
                    }
                    "History" -> {
                        DownloadUtils.showButton(f.binding!!.firstFrame)
                        (activity as? MainActivity)?.let {
                            DownloadUtils.replaceFragment(
                                it,
                                f.binding!!.firstFrame,
                                HistoryFragment(),
                                true,
                                url,
                                "loadHistory"
                            )
                        }
                    }
                    "Bookmark" -> {
                        DownloadUtils.showButton(f.binding!!.firstFrame)
                        (activity as? MainActivity)?.let {
                            DownloadUtils.replaceFragment(
                                it,
                                f.binding!!.firstFrame,
                                // The bookmarks list is HistoryFragment's "Bookmark" mode (ShortcutListFragment binds no list).
                                HistoryFragment(),
                                true,
                                url,
                                "loadBookmark"
                            )
                        }
                    }
                    "MostVisited" -> {
                        // MostVisited posts FragmentNavigationTask kind 3, which opens history
                        // through TabActionHandler kind 0; if the view is gone, nothing is posted.
                        f.view?.post(FragmentNavigationTask(f, 3))
                    }
                    "Whatsapp" -> {
                    }
                    else -> {
                        // Without network the no-internet message is shown. With network,
                        // UrlHandleTask runs on Dispatchers.IO in a new scope that is not tied to
                        // the fragment's lifecycle. Only exceptions thrown before the coroutine
                        // starts are caught here.
                        try {
                            if (!DownloadUtils.isNetworkAvailable(activity)) {
                                AdSizeMapper.showNoInternet(activity)
                            } else {
                                CoroutineScope(Dispatchers.IO).launch {
                                    UrlHandleTask(f, url)()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                val packageManager = activity.packageManager
                // The warning appears only when the system reports no WebView feature and the
                // com.android.webview package is not installed; a null packageManager goes
                // straight to opening GeneralWebView.
                if (packageManager != null &&
                    !packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW) &&
                    !DownloadUtils.isPackageInstalled(activity, "com.android.webview")
                ) {
                    DownloadUtils.showToast(
                        activity,
                        "No webview found on the device. Please install a webview to continue."
                    )
                } else {
                    DownloadUtils.showButton(f.binding!!.firstFrame)
                    (activity as? MainActivity)?.let {
                        DownloadUtils.replaceFragment(
                            it,
                            f.binding!!.firstFrame,
                            GeneralWebView(),
                            false,
                            url,
                            "loadWebView"
                        )
                    }
                }
            }
        }
    }
}
