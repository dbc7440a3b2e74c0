/*
 * Registered as a TelephonyCallback on API 31 and up, it turns each display-info change into one
 * observer.c call. Nothing is cached, so an unchanged value is reported again on every callback.
 */
package v0;

import android.os.Build;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import androidx.annotation.RequiresApi;
import util.o_2;

/** Tells the observer 10 (5G non-standalone) when the display info shows an NR override, else 5. */
@RequiresApi(Build.VERSION_CODES.S)
public final class m_2 extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final o_2 observer;

    public m_2(o_2 observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        // NR_ADVANCED also counts as 5G, so it reports 10 just as NSA does. Any other override,
        // including none, gives 5.
        boolean nr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        observer.c(nr ? 10 : 5);
    }
}
