/*
 * Holds shared storage handles and string keys: three values built by c_2.W from fixed names,
 * constant keys for tab actions and demo-shown flags, and folder paths for saved statuses. The
 * object is initialized on first access, so fbAppFolder reads the preference only once.
 */
package app.network

import android.os.Environment
import com.bumptech.glide.c_2
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import java.io.File

object StorageKeys {
    val searchHistoryStore = c_2.W("search_history")
    val bookmarksStore = c_2.W("bookmarks")
    val tabsOpenedLinksStore = c_2.W("tabs_opened_links")

    const val clearTabsKey = "Clear_Tabs"
    const val addNewTabKey = "Add_New_Tab"
    const val tabBackKey = "Tab_Back"
    const val tabForwardKey = "Tab_Forward"
    const val reelDemoShownKey = "Reel_Demo_Shown"
    const val downloadDemoShownKey = "Is_Download_Demo_Shown"

    /**
     * Only a stored or default false picks the first path. A true value, or null when
     * AppClass.instance is null, falls to the else path.
     */
    val fbAppFolder: File =
        when (AppClass.instance?.getSharedPreferences("StatusSaverPref", 0)
            ?.getBoolean("SHOW_BUSINESS_WHATSAPP_STATUS", false)) {
            false -> File("${Environment.getExternalStorageDirectory()}" + File.separator + "WhatsApp/Media/.Statuses")
            else -> File("${Environment.getExternalStorageDirectory()}" + File.separator + "WhatsApp Business/Media/.Statuse")
        }

    val whatsAppBusinessFolder: File =
        File("${Environment.getExternalStorageDirectory()}" + File.separator + "WhatsApp Business/Media/.Statuse")
}
