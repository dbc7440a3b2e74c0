/*
 * Watches one directory and turns each named file event into a FileEventHandler coroutine started
 * through BuildersKt.launch. The mask 906 is 2 + 8 + 128 + 256 + 512; the handler acts on all but
 * 256, which it passes over.
 */
package app.ui2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.FileObserver;
import android.util.Log;

import androidx.lifecycle.f0_2;

import java.io.File;

import kotlin.text.w_2;

public final class NewFileObserver extends FileObserver {
    public final File directory;

    public final DownloadedFilesFragment manager;

    public NewFileObserver(File file, DownloadedFilesFragment downloadedFilesFragment, String path) {
        super(path, 906);
        this.directory = file;
        this.manager = downloadedFilesFragment;
    }

    @Override
    public final void onEvent(int event, String fileName) {
        Log.d("newFileAdded12345", "observeNewFileAdded: " + event);
        Log.d("newFileAdded", "onEvent: " + fileName + " - " + event);
        // Events with no name, and names matched against ".pending" by this check, are ignored, so
        // no coroutine starts for them.
        if (fileName != null && !w_2.q(fileName, ".pending", false)) {
            File file = new File(directory, fileName);
            DownloadedFilesFragment manager = this.manager;
            BuildersKt.launch(f0_2.d(manager), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FileEventHandler(event, manager, file, fileName, null));
        }
    }
}
