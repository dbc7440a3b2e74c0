package backend

import java.net.URL

/** A log upload's answer: its status, where a redirect points, and when to send next. */
class HttpResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
