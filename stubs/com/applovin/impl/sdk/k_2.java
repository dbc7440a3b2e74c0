// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.sdk.k (the SDK instance).
package com.applovin.impl.sdk;

public class k_2 {
}
