// Stand-in for AppLovin MAX's mediation debugger screen (not served); never started here.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
