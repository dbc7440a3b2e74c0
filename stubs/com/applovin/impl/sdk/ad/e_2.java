// Stand-in for the AppLovin SDK's internal com.applovin.impl.sdk.ad.e_2 (not served): called members only, doing nothing.
package com.applovin.impl.sdk.ad;

public class e_2 {

}
