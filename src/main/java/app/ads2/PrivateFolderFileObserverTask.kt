/*
 * Turns file observer events into changes to the fragment's folder list in filesViewModel: edits
 * update an entry in place, new or moved-in files add one, and deletions remove one.
 */
package app.ads2

import android.os.FileObserver
import android.util.Log
import com.alrilio.allvideodownloaderxenstudio.models.PrivateFolders
import java.io.File

/**
 * Events are compared with ==, so an event value carrying extra flag bits matches no branch and is
 * ignored.
 */
fun PrivateFolderFragment.onFileEvent(event:Int, file: File){
        // Handle file creation or deletion
        if (event == FileObserver.MODIFY) {
            Log.d("privateFolderObserver", "MODIFY: ${file.name}")
            // The index comes from the path, and indexOfFirst yields -1 when no listed entry
            // matches it.
            if (file.exists()) {
                // A modified file updates its own entry rather than adding a new one.
                filesViewModel.updateFolder(
                    PrivateFolders(
                        name = file.name,
                        path = file.absolutePath,
                        isFolder = file.isDirectory
                    ), filesViewModel.privateFolders.value.orEmpty().indexOfFirst { it.path == file.absolutePath }
                )
            }

        } else if (event == FileObserver.CLOSE_WRITE || event == FileObserver.MOVED_TO || event == FileObserver.CREATE) {
            // Each of the three events adds an entry, but only if the file still exists when the
            // event is handled.
            if (file.exists()) {
                filesViewModel.addNewFolder(
                    PrivateFolders(
                        name = file.name,
                        path = file.absolutePath,
                        isFolder = file.isDirectory
                    )
                )
            }
        } else if (event == FileObserver.DELETE) {
            // The file is already gone here, so isDirectory returns false and the entry is built
            // with isFolder false.
            filesViewModel.removeFolder(
                PrivateFolders(
                    name = file.name,
                    path = file.absolutePath,
                    isFolder = file.isDirectory
                )
            )
        }
}
