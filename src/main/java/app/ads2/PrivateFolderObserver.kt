package app.ads2

import android.os.FileObserver
import java.io.File

/** Watches the private folder and hands each created, written, moved-in, modified or deleted file to the fragment's list. */
class PrivateFolderObserver(private val fragment: PrivateFolderFragment, private val path: String) :
    FileObserver(path, CREATE or CLOSE_WRITE or MOVED_TO or MODIFY or DELETE) {
    override fun onEvent(event: Int, name: String?) {
        if (name != null) fragment.onFileEvent(event and ALL_EVENTS, File(path, name))
    }
}
