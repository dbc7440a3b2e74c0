// Stand-in for Google Mobile Ads' RewardItem (a rewarded ad's reward). No rewarded ad fills here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
