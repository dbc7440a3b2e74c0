// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.n.
package com.applovin.impl;

public class n_2 {
}
