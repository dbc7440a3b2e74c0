// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.t.
package com.applovin.impl;

public class t_2 {
}
