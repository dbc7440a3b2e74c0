/*
 * Coroutine body that applies one FileObserver event for a file to the view model of
 * DownloadedFilesFragment. The event code picks the action: modify updates an entry, close-write
 * or moved-to adds a new one, delete removes it, and any other code does nothing. NewFileObserver
 * creates one of these per event and launches it, so the list changes happen in the coroutine
 * rather than in the observer callback.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import java.io.File;
import java.util.List;

import com.bumptech.glide.d_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FileEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int eventType;

    public final DownloadedFilesFragment manager;

    public final File file;

    public final String fileName;

    public FileEventHandler(int eventType, DownloadedFilesFragment manager, File file, String fileName, Continuation continuation2) {
        super(2, continuation2);
        this.eventType = eventType;
        this.manager = manager;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new FileEventHandler(eventType, manager, file, fileName, continuation2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((FileEventHandler) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.s0(result);
        DownloadedFilesFragment manager = this.manager;
        File file = this.file;
        int eventType = this.eventType;
        // The codes are Android FileObserver masks: 2 is MODIFY, 8 CLOSE_WRITE, 128 MOVED_TO and
        // 512 DELETE.
        if (eventType != 2) {
            if (eventType != 8 && eventType != 128) {
                if (eventType == 512) {
                    manager.getViewModel().removeFile(file);
                }
            } else if (manager.getViewModel().findFilePositionByMetadata(file) == -1 && file.exists()) {
                // If the LiveData holds no value yet, nothing is added or updated.
                List value = (List) manager.getViewModel().getDownloadedFiles().getValue();
                if (value != null && !value.contains(file)) {
                    manager.getViewModel().addNewFile(file);
                }
            }
        } else {
            Log.d("FileObserver", "File is still being written: " + file.getName());
            Log.d("newFileAdded123", "MODIFY: " + file);
            if (file.exists()) {
                List value = (List) manager.getViewModel().getDownloadedFiles().getValue();
                if (value != null && !value.contains(file)) {
                    Log.d("newFileAdded123", "MODIFY: " + file);
                    Log.d("FileObserver", "File renamed from " + fileName + " to " + file.getName());
                    manager.getViewModel().updateFile(file, manager.getSelectedIndex());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
