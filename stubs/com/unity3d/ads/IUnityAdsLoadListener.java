// Stand-in for Unity Ads' IUnityAdsLoadListener (load callbacks). Not served here.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsFailedToLoad(String placementId, String message);
}
