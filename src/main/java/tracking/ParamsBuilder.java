package tracking;

import java.util.LinkedHashMap;

/** The parameters of an event request, in order. */
public final class ParamsBuilder extends LinkedHashMap<String, String> {
    public static final int version = 1;

    /** Adds the device's parameters. */
    public void putDeviceInfo(BookmarkCoroutine sdk, boolean unused) {
        put("p", "Android");
        put("i", sdk.deviceInfo.packageName);
    }
}
