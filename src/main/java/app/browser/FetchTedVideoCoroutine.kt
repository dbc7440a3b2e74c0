/*
 * Suspending pass-through that gives this web view and the URL to TedtalksHelper.
 */
package app.browser

import com.alrilio.allvideodownloaderxenstudio.helper.tedtalks_helper.TedtalksHelper

suspend fun GeneralWebView.fetchTedVideoCoroutine(url: String){
    TedtalksHelper.fetchTedVideoInfo(this,url)
}
