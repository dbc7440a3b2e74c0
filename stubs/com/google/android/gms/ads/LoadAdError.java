// Stand-in for Google Mobile Ads' LoadAdError. Here every load ends in noFill(): ads never fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load reports in this build. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** A failed load has no response. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
