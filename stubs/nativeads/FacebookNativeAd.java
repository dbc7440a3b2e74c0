// Stand-in for the Meta Audience Network mediation adapter's native ad: holds the callback its events go to.
package nativeads;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class FacebookNativeAd {
    public MediationNativeAdCallback nativeAdCallback;
}
