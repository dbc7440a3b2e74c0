package core

import com.google.android.datatransport.cct.internal.BatchedLogRequest
import java.net.URL

/** A log upload: where to send it, the batch it carries, and the key for the endpoint. */
class HttpRequest(@JvmField val url: URL, @JvmField val body: BatchedLogRequest, @JvmField val apiKey: String?)
