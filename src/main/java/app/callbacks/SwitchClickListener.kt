/*
 * Routes a click to one of several list and form actions, chosen by an integer type. A target does
 * the work, and an argument, often the row's item, is passed to it. Most branches cast both values
 * and forward the argument to an adapter callback or listener. A few act directly: one fills a
 * text field from the clipboard, one removes a row from a feedback screen's list, and one checks
 * the network before starting a download.
 */
package app.callbacks

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import app.network.CallbackHolder
import app.network.DownloadUtils
import app.onboarding.StartupCallback
import app.ui.folders.FolderAdapter
import app.downloads.HomeAdapter
import app.downloads.LinkAdapter
import app.downloads.DownloadAdapter
import app.downloads.LinkItem
import app.downloads.ShortcutAdapter
import app.downloads.ShortcutViewHolder
import app.downloads.VideoAdapter

import com.inmobi.media.D7_2
import com.inmobi.media.d8_2
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.adapter.CrossPromoAppsRV
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model.CrossPromoItem
import com.alrilio.allvideodownloaderxenstudio.activities.FeedbackActivity
import com.alrilio.allvideodownloaderxenstudio.models.PrivateFolders
import com.alrilio.allvideodownloaderxenstudio.models.ShortCutDetails
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass

import kotlin.jvm.internal.Ref

/** Click listener shared by several views; [type] selects which action runs on [target] with [argument]. */
class SwitchClickListener(val type: Int, val target: Any, val argument: Any) : View.OnClickListener {
    /**
     * A target or argument of the wrong class for the type makes the cast throw at click time.
     * Every type other than 0 to 9 falls to the last branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                d8_2.a(target as d8_2, argument as D7_2, view)
            }
            1 -> {
                target as Ref.ObjectRef<*>
                argument as FragmentActivity
                (target.element as EditText).setText(DownloadUtils.getClipboardText(argument) ?: "")
            }
            2 -> {
                target as FolderAdapter
                argument as PrivateFolders
                target.folderClickListener.invoke(argument)
            }
            3 -> {
                CrossPromoAppsRV.onPromoItemClick(target as CrossPromoAppsRV, argument as CrossPromoItem, view)
            }
            4 -> {
                target as HomeAdapter
                argument as Ref.ObjectRef<*>
                (target.itemCallback as (Any?) -> Any?).invoke(argument.element)
            }
            5 -> {
                target as HomeAdapter
                argument as Uri
                val mainActivity = (target.listener as CallbackHolder).value as FeedbackActivity
                val logsAdapter = mainActivity.adapter
                if (logsAdapter != null) {
                    val items = logsAdapter.itemModelArrayList!!
                    // The index is taken before the removal because notifyItemRemoved needs the
                    // position the item had. If the list holds duplicates, both the index and the
                    // removal refer to the first match. Nothing happens when the screen has no
                    // adapter, but a null item list throws.
                    val indexOf = items.indexOf(argument)
                    items.remove(argument)
                    logsAdapter.notifyItemRemoved(indexOf)
                }
            }
            6 -> {
                target as LinkAdapter
                argument as LinkItem
                target.onItemClick(argument.linkData)
            }
            7 -> {
                target as DownloadAdapter
                argument as VideoDownloadItems
                target.onClick(argument, "Cancel_Clicked")
            }
            8 -> {
                target as ShortcutAdapter
                argument as ShortCutDetails
                target.onOpenClick(argument)
            }
            9 -> {
                (target as Function1<Int, Unit>).invoke((argument as ShortcutViewHolder).adapterPosition)
            }
            else -> {
                target as VideoAdapter
                argument as ShortVideoEntry
                val app = AppClass.instance
                // Without an application instance or a network connection, the download is not
                // started and a toast with a resource string is shown instead.
                if (app != null && DownloadUtils.isNetworkAvailable(app)) {
                    target.onDownloadClick(argument)
                } else {
                    val context = AppClass.instance
                    val string = context?.resources?.getString(2132017512)
                    Toast.makeText(
                        context,
                        string,
                        0
                    ).show()
                }
            }
        }
    }
}
