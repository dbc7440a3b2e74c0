// Stand-in for an ironSource SDK internal class (com.ironsource.z; not served): its posted task does nothing.
package com.ironsource;

public class z_2 {
    public static void i(com.ironsource.z_2 owner, int value, String text) {}
}
