// Stand-in for Google Mobile Ads' AbstractAdViewAdapter, the base of the AdMob mediation adapter. No
// mediated ad is ever served here, so it holds nothing.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
