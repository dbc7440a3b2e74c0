// Stand-in for Unity Ads' IUnityAdsTokenListener (bidding token callback). Not served here.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
