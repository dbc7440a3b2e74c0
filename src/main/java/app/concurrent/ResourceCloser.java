package app.concurrent;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads a finished future's result. */
public final class ResourceCloser {
    private ResourceCloser() {}

    /** The future's value; its failure comes as an ExecutionException. */
    public static Object awaitResult(Future<?> future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }
}
