package workmanager;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A worker that runs a delegate worker only while its constraints hold: lock b guards flag c
 * (constraints became unmet), and the result d follows the delegate's (DispatchRunnable's default
 * kind), or asks for a retry when c is set.
 */
public class ConstraintTrackingWorker extends ListenableWorker {
    public static final String f = "WM-ConstraintTrkngWrkr";

    public final WorkerParameters a;
    public final Object b = new Object();
    public volatile boolean c;
    public final WorkFuture d = new WorkFuture();
    /** The delegate worker, once made. */
    public ListenableWorker e;

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        this.a = parameters;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        return d.future;
    }
}
