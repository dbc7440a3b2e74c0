// Stand-in for the Unity Ads SDK's com.unity3d.ads.IUnityAdsTokenListener (not served): called members only.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
