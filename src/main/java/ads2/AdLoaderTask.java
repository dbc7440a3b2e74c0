/*
 * Runnable that starts one kind of ad load: run passes the stored config to the static b method of
 * the banner, interstitial or rewarded loader, chosen by loaderType.
 */
package ads2;

import com.ironsource.dn;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoaderTask implements Runnable {
    public final dn config;
    public final int loaderType;

    public AdLoaderTask(dn adLoaderConfig, int type) {
        this.loaderType = type;
        this.config = adLoaderConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.loaderType;
        dn adLoaderConfig = this.config;
        // 0 picks the banner loader and 1 the interstitial loader; any other value, such as 2 or
        // -1, falls through to the rewarded loader.
        switch (type) {
            case 0:
                BannerAdLoader.b(adLoaderConfig);
                return;
            case 1:
                InterstitialAdLoader.b(adLoaderConfig);
                return;
            default:
                RewardedAdLoader.b(adLoaderConfig);
                return;
        }
    }
}
