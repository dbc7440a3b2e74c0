package app.tasks2;

import com.google.common.util.concurrent.ListenableFuture;

/** A result still to come, which listeners can wait for. */
public interface AdCallbacks extends ListenableFuture<Object> {
}
