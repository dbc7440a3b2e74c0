// Stand-in for an AppLovin SDK internal class (com.applovin.impl.r4; not served).
package com.applovin.impl;

public class r4 {
}
