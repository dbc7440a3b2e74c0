// Stand-in for Unity Ads' internal BiddingSignals (signals for a bidding request).
package com.unity3d.services.ads.gmascar.models;

public final class BiddingSignals {
}
