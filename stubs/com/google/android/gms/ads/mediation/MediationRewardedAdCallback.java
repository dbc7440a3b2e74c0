// Stand-in for Google Mobile Ads' MediationRewardedAdCallback: a rewarded ad's events, the reward included.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();
}
