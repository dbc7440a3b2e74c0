package app.bridge

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/** Answers the page that posted a message. */
class ReplyProxy(val boundary: JsReplyProxyBoundaryInterface)
