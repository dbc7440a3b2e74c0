// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.sdk.ad.b (an ad).
package com.applovin.impl.sdk.ad;

public class b_2 {
}
