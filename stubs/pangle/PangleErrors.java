// Stand-in for the Pangle mediation adapter's error helper: builds the adapter's AdError.
package pangle;

import com.google.android.gms.ads.AdError;

public final class PangleErrors {
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.pangle";

    private PangleErrors() {
    }

    public static AdError createAdapterError(int code, String message) {
        return new AdError(code, message, ERROR_DOMAIN);
    }
}
