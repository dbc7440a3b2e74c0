package webmessage

import android.net.Uri
import android.webkit.WebView
import app.bridge.ReplyProxy

/** Hears the messages a page posts to a registered JavaScript object. */
fun interface WebMessageListenerAdapter {
    fun onPostMessage(view: WebView, message: WebMessageData, sourceOrigin: Uri, isMainFrame: Boolean, replyProxy: ReplyProxy)
}
