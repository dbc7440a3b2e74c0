package downloads;

import download.state.DownloadStatus2;

/** A download task and the listener told when it starts and ends (TaskRunner kinds 4 and 5). */
public final class DownloadCoroutine {
    public final Listener listener;

    public DownloadCoroutine(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void taskStart(DownloadCoroutine task);

        void taskEnd(DownloadCoroutine task, DownloadStatus2 cause, Exception realCause);
    }
}
