/*
 * Deletes one saved shortcut by its index. It reads the JSON shortcut list from the app_prefs
 * shared preferences, parses it with Gson into ShortCutDetails, removes the entry at position and
 * writes the list back. It then posts a kind-1 ShortcutUiUpdater that holds the shared dialog
 * reference to the UI thread.
 */
package app.browser

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeBrowseCustomOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.models.ShortCutDetails
import java.lang.reflect.Type
import app.dialog.RatingDialog
import kotlin.jvm.internal.Ref

class RemoveShortcutCoroutine(
    val fragment: HomeBrowseCustomOptionsFragment,
    val position: Int,
    val fragmentManagerRef: Ref.ObjectRef<RatingDialog?>
) {

    /**
     * Nothing in this body suspends. The UI update is posted even when there is no context, no
     * stored list or the position is out of range.
     */
    suspend fun run() {
        fragment.mContext?.getSharedPreferences(
            "app_prefs",
            Context.MODE_PRIVATE
        )?.let { shortCutManager ->
            val editor = shortCutManager.edit()
            with(Gson()) {
                val shortCutList: ArrayList<ShortCutDetails> =
                    arrayListOf()
                val shortCutListJson = shortCutManager.getString("shortcut_list", null)
                if (shortCutListJson != null) {
                    // The TypeToken subclass keeps the generic element type, so Gson builds
                    // ShortCutDetails objects rather than generic maps.
                    val type: Type = ShortCutListTypeToken().type
                    shortCutList.addAll(
                        fromJson<Any>(shortCutListJson, type) as ArrayList<ShortCutDetails>
                    )
                }
                if (position >= 0 && position < shortCutList.size) {
                    shortCutList.removeAt(position)
                    editor.putString(
                        "shortcut_list",
                        toJson(shortCutList)
                    )
                    editor.apply()
                } else {
                    Log.e("ShortCutManager", "Invalid position: $position")
                }
            }
        }
        fragment.activity?.runOnUiThread(
            ShortcutUiUpdater(fragmentManagerRef, fragment, 1)
        )
    }
}
