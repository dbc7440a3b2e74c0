// Stand-in for the Singular attribution SDK's internals (not served here); it records and sends nothing.
package attribution

import android.content.Context

/** The session's stored flags. */
class SessionPrefs {
    @JvmField
    var sentWithSdid = false

    fun didSendStartSessionWithSdid(context: Context): Boolean =
        sentWithSdid || context.getSharedPreferences("singular-pref-session", 0)
            .getBoolean("DID_SEND_START_SESSION_WITH_SDID", false)

    companion object {
        @JvmField
        val logger = Logger("SessionPrefs")

        private val instance = SessionPrefs()

        @JvmStatic
        fun getInstance(): SessionPrefs = instance
    }
}
