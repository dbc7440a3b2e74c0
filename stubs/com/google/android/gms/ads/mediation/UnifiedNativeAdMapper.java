// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper: holds the assets an adapter maps from a
// mediated native ad.
package com.google.android.gms.ads.mediation;

import java.util.List;

/**
 * Holds the assets an adapter maps from a mediated native ad; unlike the real mapper, which also
 * offers getters for each asset, nothing here reads back what the setters store.
 */
public class UnifiedNativeAdMapper {
    private String headline;
    private List<?> images;
    private String body;
    private Object icon;
    private String callToAction;
    private String advertiser;
    private Double starRating;
    private String store;
    private String price;
    private Object extras;
    private Object mediaContent;
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;

    public void setHeadline(String headline) { this.headline = headline; }
    public void setImages(List<?> images) { this.images = images; }
    public void setBody(String body) { this.body = body; }
    public void setIcon(Object icon) { this.icon = icon; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
    public void setStarRating(Double starRating) { this.starRating = starRating; }
    public void setStore(String store) { this.store = store; }
    public void setPrice(String price) { this.price = price; }
    /** Sets the extra assets. */
    public void zzd(Object extras) { this.extras = extras; }
    /** Sets the media content. */
    public void zze(Object mediaContent) { this.mediaContent = mediaContent; }
    public void setOverrideImpressionRecording(boolean value) { overrideImpressionRecording = value; }
    public void setOverrideClickHandling(boolean value) { overrideClickHandling = value; }
}
