// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.h2 (full-screen ad presenter): presents nothing.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import com.applovin.sdk.AppLovinAd;

public class h2_2 {
    public static void b(h2_2 presenter, LifecycleOwner owner, AppLovinAd ad, ViewGroup container, Activity activity) {
    }
}
