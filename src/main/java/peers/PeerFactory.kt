package peers

import app.bridge.ReplyProxy
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/** Makes the app-side peer of a WebView object once (kind 2: the reply proxy). */
class PeerFactory(val boundary: Any, val kind: Int) : Callable<Any> {
    override fun call(): Any = ReplyProxy(boundary as JsReplyProxyBoundaryInterface)
}
