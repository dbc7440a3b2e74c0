/*
 * Routes full-screen ad events to one of two receivers picked by the constructor. Mode 1 forwards
 * opened and closed events to a MediationInterstitialListener, with the adapter as source. Mode 0
 * calls plain lambdas and keeps AdConfig2.isInterstitialShowing in step with the ad being on
 * screen.
 */
package ads

import android.util.Log
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import app.ads.AdConfig2

class InterstitialCallback : FullScreenContentCallback {
    constructor(interstitialAdLoader: AbstractAdViewAdapter, listener: MediationInterstitialListener) {
        this.callback = listener;
        this.target = interstitialAdLoader;
        this.mode = 1;
    }

    /**
     * Mode 0 stores onFailedToShow in callback and onClose in target, so both modes share the same
     * two fields and read them with different casts.
     */
    constructor(onClose: () -> Unit, onFailedToShow: () -> Unit) {
        this.callback = onFailedToShow;
        this.target = onClose;
        this.mode = 0;
    }

    /**
     * The casts in the overrides are only valid while mode matches the constructor that filled
     * callback and target.
     */
    val callback: Any?;
    val target:Any?;
    val mode:Int;

    override fun onAdDismissedFullScreenContent(){
        if(mode==0){
            super.onAdDismissedFullScreenContent()
            AdConfig2.isInterstitialShowing = false
            Log.d("NewStaticInterstitialForSplash", "onAdDismissedFullScreenContent: ")
            (target as () -> Unit).invoke()
        }else{
            (callback as MediationInterstitialListener).onAdClosed(target as AbstractAdViewAdapter);
        }
    }

    /**
     * In mode 1 a show failure is not passed to the listener; only the base method runs.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        if(mode == 0){
            super.onAdFailedToShowFullScreenContent(adError)
            Log.e("NewStaticInterstitialForSplash", "onAdFailedToShowFullScreenContent: "+adError.message)
            (callback as () -> Unit).invoke()
        }else{
            super.onAdFailedToShowFullScreenContent(adError)
        }
    }

    override fun onAdShowedFullScreenContent() {
        if(mode==0){
            super.onAdShowedFullScreenContent()
            AdConfig2.isInterstitialShowing = true;
        }else{
            (this.callback as MediationInterstitialListener).onAdOpened(target as AbstractAdViewAdapter);
        }
    }
}
