// Stand-in for the AppsFlyer purchase connector's internal com.appsflyer.internal.connectors.GoogleConnector (not served): called members only, doing nothing.
package com.appsflyer.internal.connectors;

public class GoogleConnector {
    public static void a(GoogleConnector self, com.android.billingclient.api.BillingResult result, java.util.List<com.android.billingclient.api.Purchase> purchases) {}
}
