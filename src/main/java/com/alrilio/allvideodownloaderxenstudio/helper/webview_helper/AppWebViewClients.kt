/*
 * Drives a WebView's chrome callbacks: it mirrors load progress into a ProgressBar, logs page
 * console output, and serves new-window requests with a popup WebView shown inside an AlertDialog.
 * onCreateWindow builds the popup and gives it a fresh instance of this class that shares the same
 * progress bar, activity and main view. It then hands the popup and dialog to that instance, so
 * the instance's onCloseWindow can tear them down. The popup goes back to the caller through the
 * message's WebViewTransport.
 */
package com.alrilio.allvideodownloaderxenstudio.helper.webview_helper

import android.app.Activity
import android.app.AlertDialog
import android.os.Message
import android.util.Log
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

class AppWebViewClients(
  val progressBar: ProgressBar, val activity: Activity, val webView: WebView
) : WebChromeClient() {
  /**
   * Null until a popup opens, so onCloseWindow does nothing before then.
   */
  var webViewPop: WebView? = null
  var builder: AlertDialog? = null

  init {
    Log.d("web_view_completed", "setupWebViews onCreateWindow $progressBar\n$activity\n$webView")
  }

  /**
   * Keeps the popup's last five resource URLs; the popup's view client writes into the creating
   * instance's list, not popClient's.
   */
  var urlList: ArrayList<String> = ArrayList(5)

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    super.onProgressChanged(view, newProgress)
    progressBar.progress = newProgress
  }

  override fun onCloseWindow(window: WebView) {
    Log.d("web_view_completed", "setupWebViews onCloseWindow $window")
    // Teardown errors are logged and swallowed, so closing never throws back into the WebView.
    try {
      webViewPop?.destroy()
      builder?.dismiss()
    } catch (e: Exception) {
      Log.d("web_view_completed", "setupWebViews onCloseWindow $e")
      e.printStackTrace()
    }
  }

  override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
    Log.d(
      "WebViewConsole",
      consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId()
    )
    return super.onConsoleMessage(consoleMessage)
  }

  override fun onCreateWindow(
    view: WebView?, isDialog: Boolean, userGesture: Boolean, resultMsg: Message
  ): Boolean {
    Log.d("web_view_completed", "setupWebViews onCreateWindow ")
    // Each call replaces webViewPop; an earlier popup is not destroyed here.
    webViewPop = WebView(activity)
    val settings: WebSettings = webViewPop!!.settings
    webViewPop?.isVerticalScrollBarEnabled = false
    webViewPop?.isHorizontalScrollBarEnabled = false
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.setEnableSmoothTransition(true)
    settings.userAgentString = "Mozilla/5.0 (Linux; Android 6.0.1; SM-J500M Build/MMB29M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/69.0.3497.100 Mobile Safari/537.36 Instagram 37.0.0.21.97 Android (23/6.0.1; 640dpi; 1440x2560; samsung; en-US; SM-N910F; trlte; qcom; pt_PT; 98288242)"

    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    val popClient = AppWebViewClients(progressBar, activity, webView)
    webViewPop?.webChromeClient = popClient
    webViewPop?.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
      }

      override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
        try {
          // Evicting before adding caps the list at five: with five entries, a sixth URL drops
          // index 0 and lands at index 4.
          if (urlList.size == 5) {
            urlList.removeAt(0)
          }
          urlList.add(url)
          if (urlList.size == 5) {
            val a = urlList[0]
            val b = urlList[1]
            val c = urlList[2]
            val d = urlList[3]
            val e = urlList[4]
            if (a == b && b == c && c == d && d == e) {
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      // Returning true stops the WebView loading matching URLs; all other URLs load in the popup
      // itself.
      override fun shouldOverrideUrlLoading(
        view: WebView, url: String
      ): Boolean {
        // Block Google Play store intents
        return url.startsWith("intent://play.google.com/store/apps")
      }
    }

    val mgr = CookieManager.getInstance()
    mgr.setAcceptCookie(true)
    mgr.setAcceptThirdPartyCookies(webViewPop, true)
    // CookieManager is process-wide, but third-party cookies are enabled per view, so both views
    // are set.
    mgr.setAcceptThirdPartyCookies(webView, true)
    builder = AlertDialog.Builder(
      activity,
      5
    ).create()
    builder?.setTitle("")
    builder?.setView(webViewPop)
    builder?.show()
    // Without these, the popup's own client would have nothing to destroy when the page closes the
    // window.
    popClient.webViewPop = webViewPop
    popClient.builder = builder
    // Let the popup take focus and keyboard input
    builder?.window?.clearFlags(
      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
    )
    // Returning true promises the WebView a new window; the transport carries the popup back and
    // sendToTarget completes the handoff. If obj is not a transport, the message is still sent
    // with no view attached.
    val transport = resultMsg.obj as? WebView.WebViewTransport
    transport?.webView = webViewPop
    resultMsg.sendToTarget()
    return true
  }


}
