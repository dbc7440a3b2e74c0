package app.bridge

import androidx.webkit.internal.WebViewFeatureInternal

/** The WebView features BridgeHolder checks: messagePayload is array-buffer messages. */
object FeatureRegistry {
    @JvmField
    val messagePayload = WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER
}
