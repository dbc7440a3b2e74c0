package activity

import android.util.Log
import androidx.lifecycle.Observer
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model.CrossPromoPlacement

/** Main's observer of the cross-promo placements: logs which placements arrived. */
class CrossPromoAdsObserver : Observer<List<CrossPromoPlacement>> {
    override fun onChanged(value: List<CrossPromoPlacement>) {
        Log.d("initCrossPromoAds", "placements: ${value.map { it.placement }}")
    }
}
