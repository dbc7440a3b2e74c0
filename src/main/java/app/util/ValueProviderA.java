package app.util;

import ads.DeviceInfo;

/**
 * Every call reads DeviceInfo.getPrimaryValue anew; nothing is cached.
 */
public final class ValueProviderA {
    public static final ValueProviderA INSTANCE = new ValueProviderA();

    public final int getValue() {
        return DeviceInfo.getPrimaryValue();
    }
}
