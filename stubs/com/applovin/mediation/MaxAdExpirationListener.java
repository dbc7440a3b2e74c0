// Stand-in for AppLovin MAX's MaxAdExpirationListener (not served).
package com.applovin.mediation;

public interface MaxAdExpirationListener {
}
