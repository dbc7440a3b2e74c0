// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.j2.
package com.applovin.impl;

public class j2_2 {
}
