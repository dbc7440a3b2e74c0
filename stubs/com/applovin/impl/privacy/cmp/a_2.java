// Stand-in for an AppLovin SDK internal class (not served; AppLovin loads no ads here): com.applovin.impl.privacy.cmp.a (AppLovin's consent-flow manager): shows no form.
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.g0_2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public class a_2 {
    public static void e(a_2 manager, a_3 listener, FormError error, g0_2 flow, ConsentForm form) {
    }

    public static void d(a_2 manager, a_3 listener, FormError error, FormError loadError) {
    }

    public static void c(a_2 manager, android.app.Activity activity, a_3 listener) {
    }

    /** Told when the consent flow ends. */
    public interface a_3 {
    }
}
