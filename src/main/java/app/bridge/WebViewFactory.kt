/*
 * Declares what the support library calls on a WebView provider's factory: a provider for each
 * WebView, the shared statics, a webkit-to-compat converter, and the names of the supported
 * features.
 */
package app.bridge

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** The WebView provider's factory as the support library sees it. */
interface WebViewFactory {
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface
    fun getStatics(): StaticsBoundaryInterface
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
    fun supportedFactoryFeatures(): Array<String>
}
