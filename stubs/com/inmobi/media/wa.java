// Stand-in for the InMobi SDK's internal billing listener com.inmobi.media.wa (not served): called members only, doing nothing.
package com.inmobi.media;

public class wa {
    public static void a(com.android.billingclient.api.BillingResult result, java.util.List<com.android.billingclient.api.Purchase> purchases) {}
    public static void b(com.android.billingclient.api.BillingResult result, java.util.List<com.android.billingclient.api.Purchase> purchases) {}
}
