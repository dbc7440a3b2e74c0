// Stand-in for Mintegral's SDKInitStatusListener (not served).
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();
    void onInitFail(String message);
}
