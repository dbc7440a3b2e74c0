// Stand-in for the Singular attribution SDK's internals (not served here); it records and sends nothing.
package attribution

/** Handles the service's reply to a request; true when it was accepted. */
interface RequestHandler {
    fun handle(event: AttributionSession, code: Int, body: String?): Boolean
}
