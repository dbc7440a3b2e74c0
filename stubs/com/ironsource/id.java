// Stand-in for an ironSource SDK internal class (com.ironsource.id; not served): its posted task does nothing.
package com.ironsource;

public class id {
    public static void J(com.ironsource.id owner, int value, String text) {}
}
