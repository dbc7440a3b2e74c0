// Stand-in for the PremiumAds SDK's rewarded ad adapter (not served): [c] is the reward listener
// it hands a reward on to; no rewarded ad fills here.
package net.premiumads.sdk.admob;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class PremiumRewardedAd {
    public OnUserEarnedRewardListener c;
}
