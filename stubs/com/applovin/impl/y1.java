// Stand-in for an AppLovin SDK internal class (com.applovin.impl.y1; not served).
package com.applovin.impl;

public class y1 {
}
