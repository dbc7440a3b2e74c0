// Stand-in for AppsFlyer's activity lifecycle tracker: records nothing.
package com.appsflyer.api;

public class AFActivityLifecycleCallbacksImpl {
    public static void a(AFActivityLifecycleCallbacksImpl callbacks) {
    }
}
