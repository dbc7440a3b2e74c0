// Stand-in for Pangle's PAGAppOpenAdInteractionListener (com.pangle.global:pag-sdk, not served here):
// the events of a shown app-open ad; no Pangle ad is ever shown here.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
