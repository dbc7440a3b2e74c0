// Stand-in for Meta Audience Network's MediaView: the view a native ad's media plays in. Ads never
// fill here, so it stays an empty frame.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
