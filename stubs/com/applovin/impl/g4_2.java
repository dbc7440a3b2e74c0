// Stand-in for an AppLovin SDK internal class (com.applovin.impl.g4; not served): runs nothing.
package com.applovin.impl;

public class g4_2 {
    public static void a(com.applovin.impl.g4_2 owner, java.util.concurrent.Executor executor, com.applovin.impl.g4_2.b_2 listener) {}

    /** Told when the work is done. */
    public interface b_2 {
    }
}
