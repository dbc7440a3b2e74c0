/*
 * Six end states of a download task, from completed to failed preallocation.
 */
package download.state;

public enum DownloadStatus2 {
    COMPLETED,

    ERROR,

    CANCELED,

    FILE_BUSY,

    SAME_TASK_BUSY,

    PRE_ALLOCATE_FAILED
}
