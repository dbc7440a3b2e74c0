// Stand-in for an AppLovin SDK internal class (com.applovin.impl.b; not served).
package com.applovin.impl;

public class b_2 {
}
