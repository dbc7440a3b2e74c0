// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.k2 (the debugger's list adapter).
package com.applovin.impl;

public class k2_2 {
    /** Told when an item of a section is clicked. */
    public interface a_2 {
        void a(d2_2 section, j2_2 item);
    }
}
