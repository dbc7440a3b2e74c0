/*
 * Handles clicks for several different list adapters, with kind choosing the behaviour. Kind 0
 * opens the folder popup menu with icons and hands item clicks to MenuItemClickListener. Kind 1
 * reports a file click, and kind 2 sends a pause or play action for a download. Any other kind
 * reports a short-video play. The listener and folder fields hold different types depending on
 * kind, so each branch casts them to what its constructor stored.
 */
package app.ui.folders

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.downloads.DownloadAdapter
import app.downloads.FileAdapter
import app.downloads.VideoAdapter
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.models.PrivateFolders
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems
import com.alrilio.allvideodownloaderxenstudio.models.enums.DownloadStatus
import java.io.File

class ItemClickListener : View.OnClickListener {
    val kind: Int
    val position: Int
    /**
     * For kinds 0, 1 and other kinds, listener is the adapter and folder is the item. Kind 2 swaps
     * them.
     */
    val listener: Any
    val folder: Any

    /**
     * For download rows, this stores the task in listener and the adapter in folder, the reverse
     * of the other constructor, and fixes kind at 2.
     */
    constructor(position: Int, downloadTask: VideoDownloadItems, adapter: DownloadAdapter) {
        kind = 2
        this.position = position
        listener = downloadTask
        folder = adapter
    }

    constructor(adapter: RecyclerView.Adapter<*>, folder: Any, position: Int, kind: Int) {
        this.kind = kind
        listener = adapter
        this.folder = folder
        this.position = position
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = listener as FolderAdapter
                val item = folder as PrivateFolders
                val context: Context = view.context
                val popupMenu = PopupMenu(context, view)
                popupMenu.menuInflater.inflate(R.menu.longpress_for_folder, popupMenu.menu)
                // Force the popup menu to show the item icons.
                try {
                    // Finds PopupMenu's private mPopup field and calls setForceShowIcon(true) on
                    // it. If the field or method is missing, the exception is printed and the menu
                    // still shows, only without icons.
                    for (mFieldPopup in PopupMenu::class.java.declaredFields) {
                        if (mFieldPopup.name == "mPopup") {
                            mFieldPopup.isAccessible = true
                            val mPopup = mFieldPopup[popupMenu]
                            val mPopupClass = Class.forName(mPopup.javaClass.name)
                            val mParam = mPopupClass.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                            mParam.invoke(mPopup, true)
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The folder, its position and the adapter go to MenuItemClickListener kind 0,
                // which maps menu ids to action names.
                popupMenu.setOnMenuItemClickListener(MenuItemClickListener(item, position, 0, adapter))
                popupMenu.show()
            }
            1 -> {
                val fileAdapter = listener as FileAdapter
                // Kind 1 passes the File and its position to FileAdapter's onFileClick.
                fileAdapter.onFileClick.invoke(folder as File, position)
            }
            2 -> {
                val videoItem = this.listener as VideoDownloadItems
                val dwnldAdpt = this.folder as DownloadAdapter
                val callback = dwnldAdpt.onClick

                Log.d("DownloadFragment1245", "bindPosition: " + position + " - " + videoItem.videoName)

                // The status is compared as a string with DOWNLOADING's toString. A downloading
                // item sends Pause_Clicked, and any other status, including null, sends
                // Play_Clicked.
                if (videoItem.status1 == DownloadStatus.DOWNLOADING.toString()) {
                    callback.invoke(videoItem, "Pause_Clicked")
                } else {
                    callback.invoke(videoItem, "Play_Clicked")
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 is treated as a VideoAdapter row holding a
                // ShortVideoEntry.
                val videoAdapter = listener as VideoAdapter
                videoAdapter.onPLayClick.invoke(folder as ShortVideoEntry, position)
            }
        }
    }
}
