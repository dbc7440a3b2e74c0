// Stand-in for Meta Audience Network's AudienceNetworkAds (com.facebook.android:audience-network-sdk,
// not served here): starting it does nothing, as no Meta ad is ever requested here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
