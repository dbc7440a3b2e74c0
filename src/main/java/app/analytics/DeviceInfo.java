/*
 * Captures the package name, the ad-ID limit and first-install flags, and the app's version name
 * when constructed; customUserId is the only field assigned afterwards.
 */
package app.analytics;

import android.app.Application;

/** What the event-tracking SDK reports about the device and install. */
public final class DeviceInfo {
    public final String packageName;
    public final boolean limitAdvertisingIds;
    public final boolean firstInstall;
    public final String appVersion;
    public final String sdkVersion = "1.0";
    public String customUserId;

    public DeviceInfo(Application application, boolean limitAdvertisingIds, boolean firstInstall) {
        this.packageName = application.getPackageName();
        this.limitAdvertisingIds = limitAdvertisingIds;
        this.firstInstall = firstInstall;
        String version;
        // Any failure of the package lookup leaves appVersion null rather than failing
        // construction.
        try {
            version = application.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            version = null;
        }
        this.appVersion = version;
    }
}
