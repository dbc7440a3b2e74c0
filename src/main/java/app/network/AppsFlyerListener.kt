package app.network

import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * Both results are ignored; the send outcome changes nothing in the app.
 */
class AppsFlyerListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        // AppsFlyer data successfully sent
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        // AppsFlyer data failed to send
    }
}
