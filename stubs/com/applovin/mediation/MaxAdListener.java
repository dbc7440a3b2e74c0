// Stand-in for AppLovin MAX's MaxAdListener (not served; no MAX ad loads here).
package com.applovin.mediation;

public interface MaxAdListener {
}
