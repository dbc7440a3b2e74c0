package download

import android.net.Uri

/**
 * The settings of one download request that ParcelableDownloadTask carries across a Parcel: the
 * file name and source, how it is split and retried, and its notification and result flags.
 */
class CompletionListener(
    val name: String,
    val uri: Uri,
    val segments: Int,
    val retries: Int,
    val connections: Int,
    val bufferSize: Int,
    val priority: Int,
    val subtitle: Boolean,
    val durationMS: Int,
    val mimeType: String?,
    val registration: Boolean,
    val notification: Boolean,
    val success: Boolean,
    val startAt: Int,
)
