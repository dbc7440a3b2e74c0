// Stand-in for the Singular attribution SDK's internals (not served here); it records and sends nothing.
package attribution

import android.content.Context
import org.json.JSONObject

/** The attribution session: its context, its config and the attribution info a reply set. */
class AttributionSession(@JvmField val context: Context) {
    @JvmField
    val config = AttributionConfig()

    @JvmField
    var attributionInfo: JSONObject? = null

    fun setAttributionInfo(info: JSONObject) {
        attributionInfo = info
    }

    companion object {
        /** The running session; none is started here. */
        @JvmStatic
        lateinit var instance: AttributionSession
    }
}

/** The session's settings: no deep-link handlers are set here. */
class AttributionConfig {
    @JvmField
    var ddlHandler: Any? = null

    @JvmField
    var linkHandler: Any? = null

    @JvmField
    var ddlHandled = false

    @JvmField
    var resolveTimeout = 10L
}
