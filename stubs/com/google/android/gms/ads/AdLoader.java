// Stand-in for Google Mobile Ads' AdLoader (loads native ads). No ad fills here: every load reports
// "no fill" to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final String adUnitId;
    private final AdListener listener;
    private boolean loading;

    AdLoader(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Unlike the SDK, no ad is requested: a no-fill failure is posted to the main thread, and
     * isLoading stays true until that post runs.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            loading = false;
            if (listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
