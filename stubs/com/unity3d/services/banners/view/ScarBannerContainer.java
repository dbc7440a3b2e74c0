// Stand-in for Unity Ads' internal ScarBannerContainer: holds no banner, so its posted task does nothing.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer container) {
    }
}
