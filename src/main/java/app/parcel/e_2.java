package app.parcel;

import adrequest.AdLoadRequest;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

/** Loads ads of the supported formats. */
public interface e_2 {
    /**
     * Loads a rewarded ad.
     *
     * @param context       The android context to use.
     * @param adLoadRequest The {@link AdLoadRequest} to use.
     * @param handler       The {@link ScarRewardedAdHandler} to use.
     */
    void a(Context context,AdLoadRequest adLoadRequest,ScarRewardedAdHandler handler);

    /**
     * Loads an interstitial ad.
     *
     * @param context       The android context to use.
     * @param adLoadRequest The {@link AdLoadRequest} to use.
     * @param handler       The {@link ScarInterstitialAdHandler} to use.
     */
    void b(Context context,AdLoadRequest adLoadRequest,ScarInterstitialAdHandler handler);

    /**
     * Loads a banner ad.
     * @param context The android context to use.
     * @param bannerView The banner view to use.
     * @param adLoadRequest The {@link AdLoadRequest} to use.
     * @param width The banner width.
     * @param height The banner height.
     * @param handler The {@link ScarBannerAdHandler} to use.
     */
    void c(Context context, BannerView bannerView, AdLoadRequest adLoadRequest, int width, int height, ScarBannerAdHandler handler);
}
