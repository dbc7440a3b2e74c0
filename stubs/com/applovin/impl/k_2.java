// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.k (the mediation debugger): opens no debugger screens.
package com.applovin.impl;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class k_2 {
    public static void b(j2_2 item, m_2 listAdapter, n_2 adUnit, com.applovin.impl.sdk.k_2 sdk,
            MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void c(k_2 debugger, com.applovin.impl.sdk.k_2 sdk, m_2 listAdapter, n_2 adUnit,
            d2_2 section, j2_2 item) {
    }
}
