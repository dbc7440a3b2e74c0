package ads;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.ext.SdkExtensions;

/** The device's ad-services extension versions, read for the Topics client. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The S extension version (read on Android 12 and 12L, where ad services come as an extension). */
    @SuppressLint("NewApi")
    public static int getPrimaryValue() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    /** The ad-services extension version (read on Android 13 and later). */
    @SuppressLint("NewApi")
    public static int getSecondaryValue() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
