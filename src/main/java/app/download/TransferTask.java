package app.download;

import app.resume.ResumeInfo;

import java.util.Map;

/** A download task and the listener told of its connection steps. */
public final class TransferTask {
    public final Listener listener;

    public TransferTask(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void connectTrialStart(TransferTask task, Map headers);

        void downloadFromBreakpoint(TransferTask task, ResumeInfo info);
    }
}
