// Stand-in for an AppLovin SDK internal class (com.applovin.impl.q4; not served).
package com.applovin.impl;

public class q4 {

    /** Told of a request's result. */
    public interface a_2 {
    }
}
