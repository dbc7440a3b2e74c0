// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.g0.
package com.applovin.impl;

public class g0_2 {
}
