package G2

import com.android.volley.Request

// Delivers a Volley response on the delivery thread: an error goes to the request's error listener
// (Volley's deliverResponse is protected, so a success is left to the request itself), then the
// follow-up runnable runs. A cancelled request gets nothing.
class f_2(
    private val request: Request<*>,
    private val response: com.android.volley.Response<*>,
    private val runnable: Runnable?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (request.isCanceled) {
            return
        }
        if (!response.isSuccess) {
            request.deliverError(response.error)
        }
        runnable?.run()
    }
}
