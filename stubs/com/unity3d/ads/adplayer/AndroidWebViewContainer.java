// Stand-in for Unity Ads' AndroidWebViewContainer (the ad player's web view host; not served):
// shows no ad, so window insets pass through unchanged.
package com.unity3d.ads.adplayer;

import android.view.View;
import viewcompat.WindowInsetsData;

public class AndroidWebViewContainer {
    public static WindowInsetsData b(AndroidWebViewContainer container, View view, WindowInsetsData insets) {
        return insets;
    }
}
