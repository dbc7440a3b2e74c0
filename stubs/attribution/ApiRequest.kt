// Stand-in for the Singular attribution SDK's internals (not served here); it records and sends nothing.
package attribution

/** A request to the attribution service: its parameters and when it was made. */
open class ApiRequest(private val timestamp: Long = System.currentTimeMillis()) : HashMap<String, Any?>() {
    fun getTimestamp(): Long = timestamp

    companion object {
        @JvmField
        val logger = Logger("ApiRequest")
    }
}
