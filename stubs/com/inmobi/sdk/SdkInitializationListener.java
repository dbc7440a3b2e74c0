// Stand-in for InMobi's SdkInitializationListener (not served).
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
