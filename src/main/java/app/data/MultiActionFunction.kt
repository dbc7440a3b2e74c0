/*
 * Routes one callback argument to one of fourteen behaviours, chosen by the integer action fixed
 * at construction. The receiver and argument captured with it serve as the target and extra data.
 * Actions 0 to 3 insert tab history, bookmark or history rows through a NewTabsDao on the database
 * connection passed in. Actions 4 to 8 handle file renaming, fragment navigation, the
 * downloaded-files list and web view setup; 9 and 10 react to a Throwable, 11 delegates to
 * MainViewModel, 12 handles an in-app update check, and any other action value handles bottom bar
 * selection. No state is kept between calls beyond the three constructor values.
 */
package app.data

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.B_2
import androidx.lifecycle.K_2
import androidx.recyclerview.widget.DiffUtil

import app.actions.ActionTask
import app.activity.listeners.MainInterstitialAction
import app.activity.listeners.NativeAdManager
import app.activity.listeners.SecondTabAction
import app.binding.DownloadedFilesBinding
import app.browser.GeneralWebView
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import app.diff.ListDiffCallback
import app.download.fragment.FileActionsDialog
import app.network.AppUtils
import app.network.DownloadUtils
import app.tasks.DelayedRunnable
import app.ui2.DownloadedFilesFragment
import util.StringFormat
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.custom_views.homr_bottom_bar.SmoothBottomBar
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import com.alrilio.allvideodownloaderxenstudio.helper.webview_helper.MyWebviewClient
import com.alrilio.allvideodownloaderxenstudio.models.Bookmark
import com.alrilio.allvideodownloaderxenstudio.models.History
import com.alrilio.allvideodownloaderxenstudio.models.TabsHistory
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DownloadedFilesViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * Single-argument callback that runs one of several actions, chosen by [action],
 * on the captured [receiver] and [argument].
 */
class MultiActionFunction(
    val action: Int,
    val receiver: Any,
    val argument: Any
) : (Any) -> Any? {

    /**
     * The types of p1, receiver and argument must match what the chosen branch casts them to; a
     * mismatch throws ClassCastException rather than falling through to another branch. The return
     * value is null for actions 0 to 2, the helper's result for 11, and Unit for every other
     * action.
     */
    override fun invoke(p1: Any): Any? {
        val position = action
        val ref = argument
        val obj = receiver
        val result: Any?
        when (position) {
            0 -> {
                (obj as NewTabsDao).tabsHistoryInserter.insert(p1 as DatabaseConnection, ref as Array<TabsHistory>)
                result = null
            }
            1 -> {
                (obj as NewTabsDao).bookmarkInserter.insert(p1 as DatabaseConnection, ref as Array<Bookmark>)
                result = null
            }
            2 -> {
                (obj as NewTabsDao).historyInserter.insert(p1 as DatabaseConnection, ref as Array<History>)
                result = null
            }
            3 -> {
                (obj as NewTabsDao).bookmarkInserter.insert(p1 as DatabaseConnection, ref as ArrayList<Bookmark>)
                result = Unit
            }
            4 -> {
                val fileActionsDialog = obj as FileActionsDialog
                val typeActions = ref as Ref.ObjectRef<*>
                val name = p1 as String
                StringFormat.append(name, StringBuilder("onClick: "), "sdasname")
                val oldFile = fileActionsDialog.file
                val newFileName = name + "." + (typeActions.element as String)
                // renameTo reports failure by returning false instead of throwing. The file keeps
                // its parent directory, and the extension comes from typeActions.element, so
                // "clip" with "mp4" becomes "clip.mp4". Another file that has the name already is
                // never replaced.
                val target = File(oldFile.parent, newFileName)
                val isRenamed = (target.absolutePath == oldFile.absolutePath || !target.exists()) && oldFile.renameTo(target)
                if (isRenamed) {
                    // The binding is non-null-asserted, so this throws if the dialog's view
                    // binding has already been cleared.
                    val binding = fileActionsDialog.binding!!
                    binding.fileNameText.text = "${name}.${typeActions.element as String}"
                    ((fileActionsDialog.viewModelDelegate as Lazy<*>).value as DownloadedFilesViewModel).renameFile(
                        fileActionsDialog.file, "${name}.${typeActions.element as String}"
                    )
                } else {
                    Toast.makeText(
                        fileActionsDialog.requireContext(),
                        fileActionsDialog.requireContext().resources.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The dialog closes after both a successful and a failed rename.
                fileActionsDialog.dismiss()
                result = Unit
            }
            5 -> {
                val mainFragment = obj as MainFragment
                val actions = ref as ArrayList<*>
                val activity = p1 as Activity
                // Starts task 9 with the fragment and the captured list, then posts null so
                // observers of redditImageDownload see it cleared; postValue delivers on the main
                // thread later, not immediately.
                ActionTask(9, mainFragment, actions).execute()
                mainFragment.mainViewModel.redditImageDownload.postValue(null)
                result = Unit
            }
            6 -> {
                val mainFragment = obj as MainFragment
                val ownerFragment = ref as MainFragment
                val activity = p1 as Activity
                // Ignore clicks that arrive within the fragment's click interval
                if (SystemClock.elapsedRealtime() - mainFragment.lastClickTime > mainFragment.clickInterval) {
                    // With a clickInterval of 1000 and a lastClickTime of 5000, a click at 5600 is
                    // dropped, while one at 6100 passes and becomes the new lastClickTime.
                    mainFragment.lastClickTime = SystemClock.elapsedRealtime()
                    val supportFragmentManager = mainFragment.activity?.supportFragmentManager
                    val webView = supportFragmentManager?.findFragmentByTag("loadWebView") as? GeneralWebView
                    // Navigation home happens when the pager is off its first page or a fragment
                    // tagged "loadWebView" is present; on page 0 with no such fragment nothing
                    // changes.
                    if (ownerFragment.binding!!.viewPager.currentItem != 0 || webView != null) {
                        ownerFragment.binding!!.viewPager.currentItem
                        DownloadUtils.navigateHome(activity)
                    }
                }
                // Runs whether or not the click was dropped by the interval check.
                mainFragment.mainViewModel.showPopularVideoVideo.postValue(false)
                result = Unit
            }
            7 -> {
                val downloadedFilesFragment = obj as DownloadedFilesFragment
                val downloadedFilesBinding = ref as DownloadedFilesBinding
                val list2 = p1 as List<File>
                val arrayList = ArrayList<File>()
                // Files deleted since the list was produced are dropped, so a list of three where
                // one is gone yields two entries.
                for (file in list2) {
                    if (file.exists()) {
                        arrayList.add(file)
                    }
                }
                val adapter = downloadedFilesFragment.adapter
                if (adapter != null) {
                    val oldList = adapter.files
                    // calculateDiff runs while oldList still holds the previous entries, and only
                    // then is the adapter's list replaced in place, so the dispatched updates
                    // describe the change from old to new contents.
                    val diffCallback = ListDiffCallback(oldList, arrayList)
                    val diffResult = DiffUtil.calculateDiff(diffCallback)
                    oldList.clear()
                    oldList.addAll(arrayList)
                    diffResult.dispatchUpdatesTo(adapter)
                }
                // With no files left the list is not scrolled; otherwise it jumps to the top and
                // posts a DelayedRunnable with code 3 to run later on the view's message queue.
                if (!arrayList.isEmpty()) {
                    downloadedFilesFragment.binding!!.recyclerView.scrollToPosition(0)
                    downloadedFilesFragment.binding!!.recyclerView.post(DelayedRunnable(downloadedFilesFragment, 3))
                }
                // The refresh indicator stops in every case, including when the fragment has no
                // adapter.
                downloadedFilesBinding.refreshLayout.isRefreshing = false
                result = Unit
            }
            8 -> {
                val generalWebView2 = obj as GeneralWebView
                val view = ref as View
                val activity2 = p1 as Activity
                // Each call installs a new MyWebviewClient built from this fragment and the
                // captured view, replacing any client set earlier.
                generalWebView2.binding!!.webView.webViewClient = MyWebviewClient(generalWebView2, view)
                result = Unit
            }
            9 -> {
                val handlerContext = obj as Q8.d_2
                val block = ref as q5.c_2
                val th = p1 as Throwable
                // Whatever Throwable arrives, the captured block is removed with removeCallbacks,
                // so it will not run later from that queue.
                handlerContext.b.removeCallbacks(block)
                result = Unit
            }
            10 -> {
                val mutex = obj as Y8.g_2
                val continuation = ref as Y8.c_2
                val th2 = p1 as Throwable
                // Unlocking happens for any Throwable passed in, so the lock is released on
                // failure paths as well.
                mutex.unlock(continuation.b)
                result = Unit
            }
            11 -> {
                // This is the only branch whose result comes from another method; the three values
                // are passed straight through in receiver, argument, callback order.
                result = MainViewModel.observeTabsHistory(obj as B_2, ref as MainViewModel, p1 as K_2)
            }
            12 -> {
                val appUpdateManager = obj as AppUpdateManager
                val mainActivity2 = ref as MainActivity
                val appUpdateInfo = p1 as AppUpdateInfo
                val availability = appUpdateInfo.updateAvailability()
                AppUtils.log("Update availability: $availability")
                // Only an availability value of 2 goes on; any other value is just logged and the
                // callback returns Unit.
                if (availability == 2) {
                    // Both option properties (the update type and asset-pack deletion) are set
                    val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    // The update info holds a pending intent for these options only when allowed
                    if (appUpdateInfo.isUpdateTypeAllowed(options)) {
                        AppUtils.log("Update available")
                        val launcher = mainActivity2.intentResultLauncher
                        // The library marks the update info as launched before starting the flow,
                        // so a repeated callback with the same update info does not start a
                        // second flow.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, launcher, options)
                    }
                }
                result = Unit
            }
            else -> {
                val mainActivity4 = obj as MainActivity
                val smoothBottomBar = ref as SmoothBottomBar
                val selectedIndex = p1 as Int
                Log.d("onItemChanged", "setOnItemSelectedListener: ")
                // Indices 0 to 2 each trigger an action; any other index only produces the log
                // line above.
                when (selectedIndex) {
                    0 -> {
                        val model = mainActivity4.remoteConfigViewModel
                        val context = smoothBottomBar.context
                        // Passes whether the main interstitial is enabled in the ad config for the
                        // bar's context, together with a NativeAdManager tagged 5.
                        com.bumptech.glide.d_2.p0(
                            mainActivity4,
                            model.getAdConfig(context).mainInterstitial.isEnable,
                            NativeAdManager(mainActivity4, 5)
                        )
                    }
                    1 -> {
                        // Tabs 1 and 2 both go through checkPermissions and differ only in the
                        // action object handed over.
                        mainActivity4.checkPermissions(SecondTabAction(mainActivity4, smoothBottomBar))
                    }
                    2 -> {
                        mainActivity4.checkPermissions(MainInterstitialAction(mainActivity4, smoothBottomBar))
                    }
                }
                result = Unit
            }
        }
        return result
    }
}
