/*
 * Stores a new named shortcut in SharedPreferences, refreshes the home shortcut list on the UI
 * thread, then starts a Glide bitmap load of the site's favicon. The whole list is kept as one
 * Gson JSON array under a single key, and each call reads it, appends to it and rewrites it. The
 * saved entry always starts with an empty icon array; the loaded favicon bytes go to the callback
 * given to FaviconTarget.
 */
package app.browser

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.dialog.RatingDialog
import app.dispatch2.MultiActionFunction
import app.network.AppUtils.getFaviconUrl
import app.network.AppUtils.resolveRedirect
import com.bumptech.glide.b_2
import com.bumptech.glide.l_2
import com.google.gson.Gson
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeBrowseCustomOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.models.ShortCutDetails
import java.net.URI
import java.util.ArrayList
import kotlin.jvm.internal.Ref

suspend fun saveShortcut(
    name: String, url: String, context: HomeBrowseCustomOptionsFragment,
    dialog: Ref.ObjectRef<RatingDialog?>
) {
    val shortCutDetails = ShortCutDetails(
        name, url, byteArrayOf(
        )
    )
    context.mContext?.let {
        // Fetch existing shortcuts from SharedPreferences
        val sharedPreferences = it.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val gson = Gson()

        // Get the existing shortcuts list from SharedPreferences
        val json = sharedPreferences.getString("shortcut_list", null)
        val type = ShortcutListToken().type
        // A missing key starts an empty list. Duplicates are not checked, so saving the same name
        // twice stores two entries.
        val shortcutList: ArrayList<ShortCutDetails> =
            if (json != null) gson.fromJson<ArrayList<ShortCutDetails>>(json, type)!! else ArrayList()

        // Add the new shortcut to the list
        shortcutList.add(shortCutDetails)

        // Save the updated list back to SharedPreferences
        val updatedJson = gson.toJson(shortcutList)
        editor.putString("shortcut_list", updatedJson)
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new list, so the reload posted next sees it.
        editor.apply()
    }
    // Update UI
    context.activity?.runOnUiThread(
        ShortcutUiUpdater(
            dialog, context,0
        ),
    )

    context.mContext?.let {
        val drawableHint = MultiActionFunction(
            19
        )
        try {
            Log.d("Shortcutdetails", "faviconUrl: ")

            // A failure while resolving redirects or finding the favicon throws into the catch
            // below, after the shortcut has already been saved.
            val resolvedUrl = resolveRedirect(url)
            Log.d("Shortcutdetails", "faviconUrl2: ")

            // If no favicon URL is found, fall back to /favicon.ico
            val faviconUrl = getFaviconUrl(resolvedUrl) ?: run {
                val domain = try {
                    URI(url).host ?: URI("https://$url").host
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                "https://$domain/favicon.ico" // Default fallback
            }
            Log.d("Shortcutdetails", "faviconUrl3: $faviconUrl")
            val request = b_2.b(it).c(it).asBitmap()
                .load(faviconUrl).placeholder(R.drawable.ic_add)
            request.into(
                FaviconTarget(drawableHint, it)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
