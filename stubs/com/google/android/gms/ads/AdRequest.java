// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms:play-services-ads, not served here).
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code the SDK reports when no ad is available for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
