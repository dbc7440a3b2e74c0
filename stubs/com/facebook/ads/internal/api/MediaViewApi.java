// Stand-in for Meta Audience Network's internal com.facebook.ads.internal.api.MediaViewApi (not
// served): the media view's implementation, which plays nothing here.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi {
    void initialize(MediaView.ConstructorParams params, MediaView view);
}
