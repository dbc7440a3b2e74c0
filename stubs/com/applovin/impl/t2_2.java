// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.t2 (an ad-unit config).
package com.applovin.impl;

public class t2_2 {
}
