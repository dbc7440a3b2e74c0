// Stand-in for AppLovin's internal ImageViewUtils: sets the image on the view.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void g(com.applovin.impl.sdk.k_2 sdk, android.graphics.Bitmap bitmap, android.widget.ImageView view) {
        view.setImageBitmap(bitmap);
    }

    public static void b(android.widget.ImageView view, android.graphics.Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
