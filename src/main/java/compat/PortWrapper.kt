package compat

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

/** A message port handed to the page's listener; [port] is the WebView's side of it. */
class PortWrapper(val kind: Int) {
    @JvmField
    var port: WebMessagePortBoundaryInterface? = null
}
