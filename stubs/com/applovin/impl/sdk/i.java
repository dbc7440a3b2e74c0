// Stand-in for an AppLovin SDK internal class (com.applovin.impl.sdk.i; not served): its posted task does nothing.
package com.applovin.impl.sdk;

public class i {
    public static void b(com.applovin.impl.sdk.i.a_2 listener, int value) {}

    /** Told of the task's value. */
    public interface a_2 {
    }
}
