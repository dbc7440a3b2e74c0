// Stand-in for ironSource's internal web controller (com.ironsource.sdk.controller.v): loads no ad
// page, so the messages it would hand to its web view are dropped.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 controller, String message) {
    }

    public static void k(v_2 controller, com.ironsource.vh event) {
    }

    public static class r_2 {
        public static void a(r_2 bridge, String message) {
        }

        public static void c(r_2 bridge, boolean flag, String name, String message) {
        }
    }
}
