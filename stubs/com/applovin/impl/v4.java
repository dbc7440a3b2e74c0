// Stand-in for the AppLovin SDK's internal com.applovin.impl.v4 (not served): called members only, doing nothing.
package com.applovin.impl;

public class v4 {

}
