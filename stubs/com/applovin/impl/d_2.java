// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.d (the debugger's activity launcher).
package com.applovin.impl;

import android.app.Activity;

public class d_2 {
    /** Told when the debugger's activity is created. */
    public interface b_2 {
        void a(Activity activity);
    }
}
