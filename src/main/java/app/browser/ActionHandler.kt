/*
 * Dispatches one three-argument callback to one of six behaviours, chosen by the action code given
 * at construction. Each behaviour casts the context and arguments to the types it expects, so an
 * argument of the wrong non-null type throws ClassCastException. Code 0 saves a home shortcut in
 * the background while a dialog is shown, and code 1 opens or deletes a search-history tab. Codes
 * 2 to 4 forward to the given handler or objects. Every other code acts on a private-folder file:
 * it renames it, moves it to public Downloads, or deletes it.
 */
package app.browser

import android.os.Environment
import android.util.Log
import android.widget.Toast
import app.ads2.PrivateFolderFragment
import app.binding.RenameDialog
import app.dialog.RatingDialog
import app.util.FileExtensions
import app.network.StorageKeys
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeBrowseCustomOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.models.PrivateFolders
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActionHandler(private val context: Any, private val action: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch returns Unit except code 3, which returns whatever Y8.b_2 produces.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (action) {
            0 -> {
                val show = context as HomeBrowseCustomOptionsFragment
                p1 as Boolean
                val name = p2 as String
                val link = p3 as String
                Log.d("Shortcutdetails", "initUi: $name - $link")
                // The dialog sits in a Ref box so that saveShortcut, and the ShortcutUiUpdater it
                // posts, can dismiss this same instance later. It stays null when mContext is
                // null, and every later use of it is null-checked.
                val dialog = Ref.ObjectRef<RatingDialog?>()
                dialog.element = show.mContext?.let { RatingDialog(it) }
                dialog.element?.showDialog()
                // Saving runs on Dispatchers.IO in a new scope that is not tied to the fragment
                // lifecycle, so the work carries on even if the fragment goes away.
                CoroutineScope(Dispatchers.IO).launch {
                    saveShortcut(name, link, show, dialog)
                }
                Unit
            }

            1 -> {
                val historyOwner = context as HomeFragment
                val typedPdfItems = p1 as Tabs
                val position = p2 as Int
                val dodgeActionTitle = p3 as String
                // Only the exact titles "open" and "delete" act; any other title is ignored.
                if (dodgeActionTitle == "open") {
                    // postValue may be called from any thread; nothing is posted when openItem is
                    // null.
                    historyOwner.mainViewModel.openItem?.postValue(typedPdfItems.url)
                } else if (dodgeActionTitle == "delete") {
                    // Removes the tab from the list kept under the search-history storage key.
                    historyOwner.mainViewModel.removeHistoryItem(typedPdfItems, StorageKeys.searchHistoryStore)
                }
                Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = context as (Throwable) -> Unit
                val exception = p1 as Throwable
                val coroutineContext = p3 as CoroutineContext
                // Only the throwable is passed on; the third argument is cast but not forwarded.
                handler(exception)
                Unit
            }

            3 -> {
                val mutex = context as Y8.g_2
                val selectInstance = p1 as X8.g_2
                // Passes the cast context, the raw second argument and 0 to Y8.b_2; the first
                // argument is only type-checked by its cast.
                Y8.b_2(mutex, p2, 0)
            }

            4 -> {
                val semaphore = context as Y8.l_2
                val exception = p1 as Throwable
                val value = p2 as Unit
                val coroutineContext = p3 as CoroutineContext
                // Calls b() on the context once; the three arguments are only type-checked.
                semaphore.b()
                Unit
            }

            else -> {
                val fragment = context as PrivateFolderFragment
                val file = p1 as PrivateFolders
                val position = p2 as Int
                val dodgeActionID = p3 as String
                // The tapped position is stored on the fragment before the action runs, for every
                // action ID including ones that match no branch below.
                fragment.selectedIndex = position
                val path = File(file.path)
                when (dodgeActionID) {
                    "rename" -> {
                        val filet = FileExtensions.displayName(path)
                        val parentPath = FileExtensions.parentPath(path)
                        // Nothing happens when mContext is null; otherwise the dialog opens with
                        // the file's current display name.
                        fragment.mContext?.let { it1 ->
                            RenameDialog(
                                it1,
                                filet
                            ) { newName ->
                                val newFileName = File(parentPath, "$newName.${path.extension}")

                                // The new name keeps the old parent folder and extension, so
                                // renaming /x/clip.mp4 to "trip" targets /x/trip.mp4. The rename
                                // runs only when that target is the same path or does not exist
                                // yet, so another existing file is never replaced. A false result
                                // from renameTo also shows the failure toast.
                                if ((newFileName.absolutePath == path.absolutePath || !newFileName.exists()) && path.renameTo(newFileName)) {
                                    fragment.mContext?.let { it2 ->
                                        Toast.makeText(
                                            it2,
                                            it2.resources.getString(R.string.toast_renameSuccess),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    fragment.mContext?.let { it2 ->
                                        Toast.makeText(
                                            it2,
                                            it2.resources.getString(R.string.toast_failedRename),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }.show()
                        }
                    }

                    "unlock" -> {
                        // Moves the file out of the private folder into Downloads/VideoDownloader
                        fragment.mContext?.let { ctx ->
                            val sourceFile = File(file.path)
                            // Runs on the main thread so toasts can be shown directly; only the
                            // byte copy below moves to Dispatchers.IO.
                            CoroutineScope(Dispatchers.Main).launch { try {
                                if (!sourceFile.exists()) {
                                    Log.e("MoveFile", "Source file does not exist: " + sourceFile.absolutePath)
                                    Toast.makeText(ctx, "Source file does not exist", Toast.LENGTH_SHORT).show()
                                    return@launch
                                }
                                // Any state other than MEDIA_MOUNTED, including a read-only mount,
                                // stops the move.
                                if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                                    Log.e("MoveFile", "External storage is not mounted or writable")
                                    Toast.makeText(ctx, "External storage is not available", Toast.LENGTH_SHORT).show()
                                    return@launch
                                }
                                val targetDir = File(
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                    "VideoDownloader"
                                )
                                // Creates Downloads/VideoDownloader on first use. If the folder
                                // cannot be created, the move stops with only a log entry.
                                if (!targetDir.exists() && !targetDir.mkdirs()) {
                                    Log.e("MoveFile", "Failed to create external directory")
                                    return@launch
                                }
                                val targetFile = File(targetDir, sourceFile.name)
                                // use closes both streams even when the copy throws; an
                                // IOException from here lands in the catch below.
                                withContext(Dispatchers.IO) {
                                    FileInputStream(sourceFile).use { input ->
                                        FileOutputStream(targetFile).use { output ->
                                            input.copyTo(output)
                                        }
                                    }
                                }
                                // The source is deleted only after the copy has finished, so a
                                // failure before this point leaves the original in place. If
                                // deletion fails, the file exists in both places.
                                if (sourceFile.delete()) {
                                    Log.d("MoveFile", "File moved successfully to " + targetFile.absolutePath)
                                    Toast.makeText(
                                        ctx,
                                        ctx.resources.getString(2132017453),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Log.e("MoveFile", "Failed to delete the source file")
                                    Toast.makeText(
                                        ctx,
                                        ctx.resources.getString(2132017415),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } catch (e: IOException) {
                                // Failures to open or copy the streams end here, and in that case
                                // the source has not been deleted.
                                Log.e("MoveFile", "Error moving file: " + e.message)
                                Toast.makeText(
                                    ctx,
                                    ctx.resources.getString(2132017354),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } catch (e: SecurityException) {
                                // Permission failures from the existence checks, folder creation,
                                // copy or delete all end here.
                                Log.e("MoveFile", "Permission denied: " + e.message)
                                Toast.makeText(
                                    ctx,
                                    ctx.resources.getString(2132017749),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } }
                        }
                    }

                    "delete" -> {
                        // Deletes the file at once, with no confirmation step; the result chooses
                        // the toast text.
                        if (path.delete()) {
                            val ctx = fragment.mContext
                            Toast.makeText(
                                ctx,
                                ctx?.resources?.getString(R.string.fileDeleted),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val ctx = fragment.mContext
                            Toast.makeText(
                                ctx,
                                ctx?.resources?.getString(R.string.try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                Unit
            }
        }
    }
}
