// Stand-in for an InMobi SDK internal class (com.inmobi.media.Cd, the web asset cache; not served): caches nothing.
package com.inmobi.media;

public class Cd {
    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig config, com.inmobi.media.Cd cache, android.content.Context context) {}
}
