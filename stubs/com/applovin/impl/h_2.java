// Stand-in for an AppLovin SDK internal class (com.applovin.impl.h; not served).
package com.applovin.impl;

public class h_2 {
}
