// Stand-in for the AppsFlyer purchase connector's PurchaseClient (com.appsflyer:purchase-connector, not
// served here). It observes no purchases and reports nothing.
package com.appsflyer.api;

import android.content.Context;

public final class PurchaseClient {
    private PurchaseClient() {
    }

    public void startObservingTransactions() {
    }

    public static final class Builder {
        public Builder(Context context, Store store) {
        }

        public Builder autoLogInApps(boolean enabled) {
            return this;
        }

        public Builder logSubscriptions(boolean enabled) {
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient();
        }
    }
}
