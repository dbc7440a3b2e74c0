// Stand-in for the Pangle mediation adapter's rewarded ad: holds the callback its events go to.
package rewarded;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class PangleRewardedAd {
    public MediationRewardedAdCallback rewardedAdCallback;
}
