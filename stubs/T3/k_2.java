// Stand-in for the Pangle mediation adapter's native ad: holds the callback its events go to (f).
package T3;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class k_2 {
    public MediationNativeAdCallback f;
}
