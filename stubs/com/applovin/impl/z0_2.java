// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.z0 (ad-view attach watcher): watches nothing.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import app.callbacks.ViewAttachCallback;

public class z0_2 {
    public static void e(z0_2 watcher, View view, FrameLayout frame, ViewTreeObserver observer, ViewAttachCallback callback) {
    }
}
