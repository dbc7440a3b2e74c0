// Stand-in for Meta Audience Network's internal com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
// (not served): hands out media view implementations that show nothing (ads never fill).
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {}

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }

    public static final class DynamicLoader {
        public MediaViewApi createMediaViewApi() {
            return (params, view) -> { };
        }
    }
}
