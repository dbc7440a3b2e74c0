// Stand-in for InMobi's AdConfig (not served).
package com.inmobi.commons.core.configs;

public class AdConfig {

    /** The web asset cache settings. */
    public static class WebAssetCacheConfig {
    }
}
