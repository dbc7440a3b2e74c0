// Stand-in for AppsFlyer's AppsFlyerRequestListener (the result of sending attribution data).
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
