// Stand-in for Crashlytics' CrashlyticsTasks race helper (not served): the first task to finish
// completes the shared result, and the other one is cancelled.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsTasks {
    private CrashlyticsTasks() {
    }

    @SuppressWarnings("unchecked")
    public static Object a(TaskCompletionSource<?> result, AtomicBoolean finished, CancellationTokenSource cancellation,
            Task<?> task) {
        TaskCompletionSource<Object> source = (TaskCompletionSource<Object>) result;
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else if (finished.getAndSet(true)) {
            cancellation.cancel();
        }
        return null;
    }
}
