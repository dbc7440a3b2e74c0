// Stand-in for Unity Ads' UnityAds entry class: only the show-completion states are named here.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }
}
