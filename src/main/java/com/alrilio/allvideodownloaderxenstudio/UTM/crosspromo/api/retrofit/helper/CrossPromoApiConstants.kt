package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.helper

import android.content.Context
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model.CrossPromoPlacement
import com.google.firebase.analytics.FirebaseAnalytics

/** The cross-promo backend's address and the last placements it returned. */
object CrossPromoApiConstants {
    /**
     * The backend's base URL. The first commit doesn't name the real one, so this reserved name
     * (which never resolves) stands in; a run or test sets it to a server of its own.
     */
    @JvmField
    var BASE_URL = "https://crosspromo.invalid/"

    /** Filled by CrossPromoCallRepo after each successful fetch; empty until then. */
    @JvmField
    var crossPromoList: List<CrossPromoPlacement> = emptyList()

    fun getAnalyticInstance(context: Context): FirebaseAnalytics? = FirebaseAnalytics.getInstance(context)
}
