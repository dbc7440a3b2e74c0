package M2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk-cache strategy the app's thumbnail loads use. */
public final class l_2 {
    private l_2() {
    }

    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;
}
