// Stand-in for an AppLovin SDK internal class (com.applovin.impl.q0; not served).
package com.applovin.impl;

public class q0_2 {
}
