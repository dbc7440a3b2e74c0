// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.d2.
package com.applovin.impl;

public class d2_2 {
}
