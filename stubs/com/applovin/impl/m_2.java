// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.m.
package com.applovin.impl;

public class m_2 {
}
