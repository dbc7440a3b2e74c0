// Stand-in for an AppLovin SDK internal class (com.applovin.impl.s3, ad view tracking; not served): tracks nothing.
package com.applovin.impl;

public class s3_2 {
    public static void d(com.applovin.impl.s3_2 tracker, String event, Runnable then) {}
    public static void g(com.applovin.impl.s3_2 tracker, android.view.View view, java.util.List<?> views) {}
}
