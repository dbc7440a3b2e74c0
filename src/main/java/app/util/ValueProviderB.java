/*
 * Forwards DeviceInfo.getSecondaryValue through a static method; the INSTANCE singleton holds no
 * state.
 */
package app.util;

import ads.DeviceInfo;

public final class ValueProviderB {
    public static final ValueProviderB INSTANCE = new ValueProviderB();

    public static int getValue() {
        return DeviceInfo.getSecondaryValue();
    }
}
