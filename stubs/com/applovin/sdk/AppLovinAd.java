// Stand-in for AppLovin's AppLovinAd (a loaded ad). No ad ever loads here.
package com.applovin.sdk;

public interface AppLovinAd {
}
