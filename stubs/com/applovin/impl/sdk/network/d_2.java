// Stand-in for AppLovin's internal postback request (not served).
package com.applovin.impl.sdk.network;

public class d_2 {
}
