/*
 * Names eight conditions found while checking a download, from dirty info to a changed content
 * length.
 */
package download.state;

public enum DownloadPrecheckError {
    INFO_DIRTY,

    FILE_NOT_EXIST,

    OUTPUT_STREAM_NOT_SUPPORT,

    RESPONSE_ETAG_CHANGED,

    RESPONSE_PRECONDITION_FAILED,

    RESPONSE_CREATED_RANGE_NOT_FROM_0,

    RESPONSE_RESET_RANGE_NOT_FROM_0,

    CONTENT_LENGTH_CHANGED
}
