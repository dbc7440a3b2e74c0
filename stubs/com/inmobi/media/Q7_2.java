// Stand-in for the InMobi SDK's internal com.inmobi.media.Q7_2 (not served): called members only, doing nothing.
package com.inmobi.media;

public class Q7_2 {
    public static void a(Object target, Q7_2 value) {}
}
