/*
 * Stores a list of download items as one JSON string under the preference key SaveDownloadingTask,
 * along with plain boolean and string values, in the default SharedPreferences.
 * loadDownloadingTasks parses that string back into items. removeVideoDownloadItem and
 * saveVideoDownloadItemsList both start from that parsed list, change it in memory, clear
 * downloadTask on every element and write the whole list back. Writes use apply, so they are
 * queued rather than finished when the methods return, and both list methods log and swallow
 * exceptions.
 */
package app.download.store

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.models.VideoDownloadItems
import com.google.gson.Gson

class DownloadStore(context: Context) {


    companion object {
        var instance: DownloadStore? = null
    }

    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val gson = Gson()
    fun readBoolean(key: String?): Boolean {
        // A key that is not present reads as false.
        return prefs.getBoolean(key, false)
    }

    fun readString(key: String?): String? {
        // A key that is not present yields an empty string, not null.
        return prefs.getString(key, "")

    }

    fun loadDownloadingTasks(): List<VideoDownloadItems> {
        val json = prefs.getString("SaveDownloadingTask", null)
        // A missing or empty stored value gives an empty list; otherwise Gson needs the
        // VideoDownloadListType token to rebuild the element type lost to erasure.
        return if (json.isNullOrEmpty()) emptyList()
        else gson.fromJson<MutableList<VideoDownloadItems>>(json, VideoDownloadListType().type)

    }

    fun saveBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun saveString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun removeVideoDownloadItem(item: VideoDownloadItems) {
        Log.d("save_progress", "removeVideoDownloadItem: called")
        try {
            val currentList = loadDownloadingTasks().toMutableList()

            // Find the item to remove based on videoLink, videoName, and folderPath
            val itemToRemove = currentList.find {
                // Items match on link, name and folder path together, not on id; only the first
                // match is removed.
                it.videoLink == item.videoLink &&
                        it.videoName == item.videoName &&
                        it.folderPath == item.folderPath
            }

            if (itemToRemove != null) {
                currentList.remove(itemToRemove)
                Log.d(
                    "save_progress",
                    "Item removed with link: ${item.videoLink}, name: ${item.videoName}, path: ${item.folderPath}"
                )

                // Create a new list where latestLinks are null
                val newList = currentList.map { it.copy(downloadTask = null) }
                // Each remaining item is copied with downloadTask set to null before serializing,
                // so that field never reaches the stored JSON.
                val json = gson.toJson(newList)
                Log.d("save_progress", "Updated JSON String: $json")

                prefs.edit().putString("SaveDownloadingTask", json).apply()
                Log.d("save_progress", "List updated successfully")
            } else {
                Log.d(
                    "save_progress",
                    "Item not found with link: ${item.videoLink}, name: ${item.videoName}, path: ${item.folderPath}"
                )
            }
        } catch (e: Exception) {
            // Any failure, such as malformed stored JSON, is only logged, and the stored list
            // stays as it was.
            Log.e("save_progress", "Exception while removing item: ${e.localizedMessage}", e)
        }
    }

    fun saveVideoDownloadItemsList(newList: List<VideoDownloadItems>) {
        Log.d("save_progress", "saveVideoDownloadItemsList: called")
        try {
            Log.d("TAskRemoved", "newList: ${newList.size}")

            newList.forEach {
                Log.d("DownloadFragment1245", "newList: ${it.status1}")
                Log.d(
                    "DownloadFragment1TAsk",
                    "saveVideoDownloadItemsList: ${it.progress} - ${it.totalProcess}"
                )
            }
            // Load existing list from preferences
            val currentList = loadDownloadingTasks().toMutableList()

            // Iterate over the new list and update/add items
            newList.forEach { newItem ->
                val existingItem = currentList.find { it.id == newItem.id }
                // Merges by id: an id already stored takes only the new status1 and keeps its
                // other stored fields, while an unknown id is appended whole. Example: stored
                // [1:A] and new [1:B, 2:C] save [1:B, 2:C].
                if (existingItem != null) {
                    // Update the status of the existing item
                    existingItem.status1 = newItem.status1
                } else {
                    // Add the new item if it does not already exist
                    currentList.add(newItem)
                }
            }

            // Create a new list where latestLinks are null
            val strippedList = currentList.map { it.copy(downloadTask = null) }
            val json = gson.toJson(strippedList)
            Log.d("save_progress", "JSON String: $json")

            prefs.edit().putString("SaveDownloadingTask", json).apply()
            Log.d("save_progress", "List saved successfully")
        } catch (e: Exception) {
            // Errors are only logged, so callers are not told that the save failed.
            Log.e("save_progress", "Exception while saving list: ${e.localizedMessage}", e)
        }
    }


}
