// Stand-in for Mintegral's MBSplashHandler (not served): Mintegral fills no ads here, so a handler
// never holds a splash ad and show draws nothing.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public class MBSplashHandler {
    public void show(ViewGroup container) {
    }

    public void show(ViewGroup container, String bidToken) {
    }
}
