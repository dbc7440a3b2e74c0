// Stand-in for Unity Ads' internal UnityAdsImplementation: no ad fills and no bidding token is made.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityAdsImplementation {
    private UnityAdsImplementation() {
    }

    /** Reports a load of placementId as failed: no fill. */
    public static void a(IUnityAdsLoadListener listener, String placementId) {
        if (listener != null) listener.onUnityAdsFailedToLoad(placementId, "no fill");
    }

    /** Hands the token listener no token. */
    public static void b(IUnityAdsTokenListener listener) {
        if (listener != null) listener.onUnityAdsTokenReady(null);
    }
}
