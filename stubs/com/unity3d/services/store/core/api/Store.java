// Stand-in for Unity Ads' internal store bridge: no store events are forwarded here.
package com.unity3d.services.store.core.api;

public final class Store {
    private Store() {
    }

    public static void a(Integer operationId, String message) {
    }
}
