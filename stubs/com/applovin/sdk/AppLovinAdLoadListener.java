// Stand-in for AppLovin's AppLovinAdLoadListener (not served): only the failure callback is called here.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void failedToReceiveAd(int errorCode);
}
