// Stand-in for InMobi's InMobiSdk (not served): the SDK never starts here, so nothing is reported.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void c(com.inmobi.sdk.SdkInitializationListener listener, String error) {}
}
