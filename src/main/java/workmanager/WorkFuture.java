package workmanager;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/** A worker's pending result: h sets it, j makes it follow another future. */
public final class WorkFuture {
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();

    public boolean h(ListenableWorker.Result result) {
        return future.set(result);
    }

    @SuppressWarnings("unchecked")
    public boolean j(ListenableFuture<?> other) {
        return future.setFuture((ListenableFuture<ListenableWorker.Result>) other);
    }
}
