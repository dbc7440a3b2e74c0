/*
 * Forwards each paid event from a native ad to reporting helpers, and adds the adapter that served
 * the ad when the response info names one. Kind 0 makes three calls and any other kind makes only
 * the first two.
 */
package ads

import android.app.Activity

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd

import com.bumptech.glide.d_2

class NativeAdPaidListener(
    val ad: NativeAd,
    val activity: Activity,
    val kind: Int
): OnPaidEventListener  {

    override fun onPaidEvent(value: AdValue) {
        when(kind) {
            0 -> {
                // This call runs before any null checks, so the value is reported even when the ad
                // has no response info.
                d_2.W(value)
                // A missing response info or a missing loaded adapter skips this call without
                // error; the fixed label "native" goes with the adapter, activity and value.
                val responseInfo: ResponseInfo? = ad.responseInfo
                if (responseInfo != null) {
                    val loadedAdapterResponseInfo: AdapterResponseInfo? = responseInfo.loadedAdapterResponseInfo
                    if (loadedAdapterResponseInfo != null) {
                        d_2.V(
                            loadedAdapterResponseInfo,
                            activity,
                            value,
                            "native"
                        )
                    }
                }

                // The response info is read again rather than reused, and the same null checks
                // guard this second call, which takes the value but not the activity.
                val responseInfo1: ResponseInfo? = ad.responseInfo
                if (responseInfo1 != null) {
                    val loadedAdapterResponseInfo: AdapterResponseInfo? = responseInfo1.loadedAdapterResponseInfo
                    if (loadedAdapterResponseInfo != null) {
                        d_2.U(
                            loadedAdapterResponseInfo,
                            value,
                            "native"
                        )
                    }
                }
            }
            else -> {
                d_2.W(value)
                val responseInfo: ResponseInfo? = ad.responseInfo
                if (responseInfo != null) {
                    val loadedAdapterResponseInfo: AdapterResponseInfo? = responseInfo.loadedAdapterResponseInfo
                    if (loadedAdapterResponseInfo != null) {
                        d_2.V(
                            loadedAdapterResponseInfo,
                            activity,
                            value,
                            "native"
                        )
                    }
                }
            }
        }

    }
}
