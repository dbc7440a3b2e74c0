package workmanager;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

/** The work manager's database, for reading a work item's spec. */
public final class WorkManagerAccess {
    public final WorkDatabase database;

    private WorkManagerAccess(WorkDatabase database) {
        this.database = database;
    }

    public static WorkManagerAccess getInstance(Context context) {
        return new WorkManagerAccess(WorkManagerImpl.getInstance(context).getWorkDatabase());
    }
}
