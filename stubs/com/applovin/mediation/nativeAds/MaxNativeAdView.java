// Stand-in for the AppLovin SDK's com.applovin.mediation.nativeAds.MaxNativeAdView (not served):
// called members only; ads never fill, so no native ad is ever shown in it.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) { super(context); }

    /** The SDK's click hand-off from a native ad's view; nothing to hand on here. */
    public static void b(MaxNativeAd ad, View view) {}
}
