// Stand-in for the Singular attribution SDK's licence-key fetch (not served here); the licensing service is not reached.
package tasks

/** Fetches the licence key for [licenseId]; here it does nothing. */
class LicenseTask(val owner: Any?, val session: Any?, val licenseId: String?, val retry: Boolean, val kind: Int) : Runnable {
    override fun run() {}
}
