// Stand-in for AppLovin's internal network request (not served).
package com.applovin.impl.sdk.network;

public class e_2 {
}
