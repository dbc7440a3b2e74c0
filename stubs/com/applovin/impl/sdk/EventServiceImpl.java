// Stand-in for AppLovin's EventServiceImpl (not served): tracks no events.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void a(com.applovin.impl.sdk.EventServiceImpl service, String event, java.util.Map<?, ?> parameters, boolean flag) {}
}
