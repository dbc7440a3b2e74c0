// Stand-in for Pangle's PAGNativeAdInteractionListener: the callbacks a shown native ad reports.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
