// Stand-in for Unity Ads' BannerView: no banner loads, so its posted task does nothing.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView view) {
    }
}
