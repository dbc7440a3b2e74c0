/*
 * Forwards DeviceInfo.getPrimaryValue through a static method; the INSTANCE singleton holds no
 * state.
 */
package app.util;

import ads.DeviceInfo;

public final class ValueProviderA {
    public static final ValueProviderA INSTANCE = new ValueProviderA();

    public static int getValue() {
        return DeviceInfo.getPrimaryValue();
    }
}
