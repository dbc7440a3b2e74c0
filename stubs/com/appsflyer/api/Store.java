// Stand-in for the AppsFlyer purchase connector's Store (which app store the purchases come from).
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
