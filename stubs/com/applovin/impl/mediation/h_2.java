// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.mediation.h (a mediated ad).
package com.applovin.impl.mediation;

public class h_2 {
}
