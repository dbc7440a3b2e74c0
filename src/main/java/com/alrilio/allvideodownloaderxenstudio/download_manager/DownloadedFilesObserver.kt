/*
 * Watches every external MediaStore file change. When storage read permission is granted, it
 * reloads the view model from the app's Downloads/VideoDownloader folder if that folder holds a
 * file not seen before. The observer registers itself when constructed and receives callbacks on
 * the main thread, and the caller must call stopObserving to unregister it.
 */
package com.alrilio.allvideodownloaderxenstudio.download_manager

import androidx.core.content.ContextCompat as ContextColorCompat
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DownloadedFilesViewModel
import java.io.File

class DownloadedFilesObserver(
    context: Context,
    private val viewModel: DownloadedFilesViewModel
) :
    ContentObserver(Handler(Looper.getMainLooper())) {

    private val contentResolver: ContentResolver = context.contentResolver
    private val appFolder: File = File(
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ),
        "VideoDownloader"
    )
    /**
     * Holds the absolute paths already reported. Entries are only ever added, and the set starts
     * empty, so the first change after construction treats every existing file as new.
     */
    private val addedFiles: MutableSet<String> = mutableSetOf()

    init {
        // Register the observer for the external content
        contentResolver.registerContentObserver(
            MediaStore.Files.getContentUri("external"),
            true,
            this
        )
    }

    private fun hasPermission(): Boolean {
        // Checks through AppClass.instance rather than the constructor's context, and returns
        // false while that instance is null.
        return AppClass.instance != null && ContextColorCompat.checkSelfPermission(AppClass.instance!!, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun loadNewFiles() {
        // A null listing, such as when the folder is missing, becomes an empty list, so nothing is
        // reloaded.
        val newFiles = appFolder.listFiles()
            ?.filter { it.isFile && !addedFiles.contains(it.absolutePath) } ?: emptyList()

        for (file in newFiles) {
            Log.d(
                "new_file_added",
                "loadNewFiles: in"
            )

            addedFiles.add(file.absolutePath)
            // Runs once per new file, so three new files reload the whole folder three times.
            viewModel.loadFiles(appFolder)
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)

        Log.d(
            "new_file_added",
            "loadNewFiles: in"
        )
        // Every change under the external files URI arrives here, including changes outside the
        // app folder; the folder scan filters those out.
        if (hasPermission()) {
            loadNewFiles()
        }
    }

    fun stopObserving() {
        // Unregister the observer to stop receiving updates
        contentResolver.unregisterContentObserver(this)
    }
}
