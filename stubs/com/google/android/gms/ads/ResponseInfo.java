// Stand-in for Google Mobile Ads' ResponseInfo: which adapter served an ad. Only loaded ads have one,
// and none loads here.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(AdapterResponseInfo loadedAdapterResponseInfo) {
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }

    /** The adapters tried for this response; here just the one that served it, if any. */
    public java.util.List<AdapterResponseInfo> getAdapterResponses() {
        return loadedAdapterResponseInfo == null ? java.util.Collections.emptyList()
                : java.util.Collections.singletonList(loadedAdapterResponseInfo);
    }

    public String getMediationAdapterClassName() {
        return loadedAdapterResponseInfo == null ? null : loadedAdapterResponseInfo.getAdapterClassName();
    }
}
