// Stand-in for the AppLovin SDK's internal com.applovin.impl.sdk.c_2 (not served): called members only.
package com.applovin.impl.sdk;

public class c_2 {
    /** A value the SDK hands to its listeners. */
    public static class a_2 {}

    /** The SDK's listener of such values. */
    public interface b_2 {
        void a(a_2 value);
    }
}
