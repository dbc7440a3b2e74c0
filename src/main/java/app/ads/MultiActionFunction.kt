/*
 * A single (Any?) -> Any? function in which type decides how action, more and extra are cast and
 * what one call with argument i does. The options are: forward a loaded native ad, start Instagram
 * downloads, collect Reddit DASH entries from text lines, rename a private file, delete database
 * rows, or make one of two FaceBookHelper calls. Every branch casts without checking, so values of
 * other classes fail with ClassCastException at invoke, not at construction.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import app.ads2.PrivateFolderFragment
import app.browser.GeneralWebView
import app.download.store.DownloadStore
import app.network.DownloadUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.alrilio.allvideodownloaderxenstudio.fragments.MainFragment
import com.alrilio.allvideodownloaderxenstudio.helper.facebook_helper.FaceBookHelper
import com.alrilio.allvideodownloaderxenstudio.models.RedditUrlDetails
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import util.StringFormat
import androidx.sqlite.db.SupportSQLiteDatabase

/** Function shared by several callers; [type] tells what the stored values are and what runs. */
class MultiActionFunction : (Any?) -> Any? {
    /**
     * Values 0 to 5 select a branch; any other value runs the last FaceBookHelper call.
     */
    val type: Int
    val action: Any?
    val more: Any?
    val extra: Any?

    constructor(action: Any?, more: Any?, extra: Any?, type: Int) {
        this.type = type
        this.action = action
        this.more = more
        this.extra = extra
    }

    /**
     * Sets the same fields with the parameters in another order; extra and more are Strings, as
     * the Reddit and fallback branches read them.
     */
    constructor(extra: String?, type: Int, more: String?, action: Any?) {
        this.type = type
        this.action = action
        this.extra = extra
        this.more = more
    }

    /**
     * Fixes type 4, so extra is the table, action the where clause and more the bind arguments for
     * SupportSQLiteDatabase.delete.
     */
    constructor(extra: String, action: String, more: Array<Any?>) {
        this.type = 4
        this.extra = extra
        this.action = action
        this.more = more
    }

    override fun invoke(i: Any?): Any? {
        return when (type) {
            0 -> {
                val actionLoaded = action as (NativeAd) -> Any?
                val activity = more as Activity
                val sourceId = extra as String?
                val nativeAd = i as NativeAd
                // The loaded action runs before the log line. The log shows only the text after
                // the last slash of sourceId, so "a/b/c" logs "c" and a null sourceId logs "null".
                actionLoaded(nativeAd)
                Log.e(
                    "TAG",
                    "${activity.javaClass.simpleName}.preLoadNativeSequentially_loaded (${sourceId?.substringAfterLast("/")})..."
                )
                Unit
            }

            1 -> {
                val mainFragment = action as MainFragment
                val listMainInstagram = more as ArrayList<Any?>
                val fragment = extra as MainFragment
                val activity = i as Activity
                // With no network, nothing is downloaded. With two or more items, the batch flag
                // is true and batchId comes from prefs, defaulting to 0; with one or zero items,
                // false and -1 are passed.
                if (DownloadUtils.isNetworkAvailable(activity)) {
                    val batchId = (mainFragment.tinyDB as DownloadStore).prefs.getInt("batchId", 0)
                    if (listMainInstagram.size > 1) {
                        fragment.downloadInstagramItems(mainFragment, listMainInstagram, true, batchId)
                    } else {
                        fragment.downloadInstagramItems(mainFragment, listMainInstagram, false, -1)
                    }
                }
                Unit
            }

            2 -> {
                val reddit = action as ArrayList<RedditUrlDetails>
                val sb = extra as String
                val postUrl = more as String
                val line = i as String
                // For example, a line with height="720" gives substring2 "720", a name of sb
                // followed by " _720", and the URL postUrl/DASH_720.mp4. The height test wins when
                // a line also mentions audio, and a line with neither adds nothing.
                if (line.contains("height")) {
                    val substring: String = line.substringAfter("height=\"")
                    val substring2: String = substring.substringBefore("\"")
                    reddit.add(RedditUrlDetails("$sb _$substring2", "$postUrl/DASH_$substring2.mp4", substring2))
                } else if (line.contains("contentType=\"audio\"")) {
                    val reddit2 = RedditUrlDetails(sb + "_Audio", "$postUrl/DASH_audio.mp4", "-2")
                    reddit.add(reddit2)
                }
                Unit
            }

            3 -> {
                val file = action as Ref.ObjectRef<*>
                val extension = more as Ref.ObjectRef<*>
                val fragment = extra as PrivateFolderFragment
                val name = i as String
                StringFormat.append(name, StringBuilder("onClick: "), "sdasname")
                val oldFile = file.element as File
                val newFileName = name + "." + (extension.element as String)
                // A failed renameTo, or another file that has the name already, shows the toast.
                val target = File(oldFile.parent, newFileName)
                // The || short-circuits, so when another file already has the name, renameTo is
                // never called and that file is untouched. Renaming to the same path still calls
                // renameTo.
                if ((target.absolutePath != oldFile.absolutePath && target.exists()) || !oldFile.renameTo(target)) {
                    val context: Context? = fragment.context
                    val string = context?.resources?.getString(2132017996)
                    val makeText: Toast =
                        Toast.makeText(context, string, Toast.LENGTH_SHORT)
                    makeText.show()
                }
                Unit
            }

            // Returns the number of rows deleted as the function's result.
            4 -> (i as SupportSQLiteDatabase).delete(
                extra as String,
                action as String,
                more as Array<Any?>
            )

            // Type 5 and the fallback return whatever FaceBookHelper returns; the fallback passes
            // extra before more, as plain Strings.
            5 -> FaceBookHelper.addFacebookButtonsAsync(
                action as GeneralWebView,
                more as Ref.ObjectRef<String>,
                extra as Ref.ObjectRef<String>,
                i as Activity
            )

            else -> FaceBookHelper.handleFacebookUrl(
                action as GeneralWebView,
                extra as String,
                more as String,
                i as Activity
            )
        }
    }
}
