/*
 * Keeps a replaceable list of work specs and answers, per spec id, whether its network requirement
 * holds by asking ConnectivityManager for the active network.
 */
package constraints;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/** Checks the constraints of the tracked work specs (here: the network ones) against the device. */
public final class ConstraintsTracker {
    private final Context context;
    private final List<WorkSpec> specs = new ArrayList<>();

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, Object callback) {
        this.context = context;
    }

    /**
     * Clearing first makes the list exactly the latest set rather than an accumulation.
     */
    public void replace(List<WorkSpec> workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    /**
     * True when no spec has the id; otherwise each matching spec that needs any network requires a
     * connected active network, whatever network type it asks for.
     */
    public boolean areAllConstraintsMet(String id) {
        for (WorkSpec spec : specs) {
            if (!spec.id.equals(id)) continue;
            if (spec.constraints.getRequiredNetworkType() != NetworkType.NOT_REQUIRED) {
                NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // No active network counts as unmet just like a disconnected one.
                if (info == null || !info.isConnected()) return false;
            }
        }
        return true;
    }
}
