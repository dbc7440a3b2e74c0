/*
 * Posts the app package to the cross-promo service and publishes the returned placements in two
 * places: the shared CrossPromoApiConstants.crossPromoList, and a LiveData that the no-argument
 * getCrossPromoBody exposes read-only.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.CrossPromoService
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.MultiPartRequestBody
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.helper.CrossPromoApiConstants
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model.CrossPromoPlacement

/** Fetches the cross-promo placements for the app and publishes them. */
class CrossPromoCallRepo(
    private val apiService: CrossPromoService,
    private val multiPartRequestBody: MultiPartRequestBody,
) {
    private val crossPromoBody = MutableLiveData<List<CrossPromoPlacement>>()

    /**
     * Observers get nothing until the first successful fetch, and after that they get the latest
     * list.
     */
    fun getCrossPromoBody(): LiveData<List<CrossPromoPlacement>> = crossPromoBody

    /** A failed request leaves the last placements as they were. */
    suspend fun getCrossPromoBody(appPackage: String) {
        try {
            val placements = apiService.getCrossPromo(multiPartRequestBody.create(appPackage))
            // The shared list is set before posting, so an observer that reads it on delivery sees
            // these placements.
            CrossPromoApiConstants.crossPromoList = placements
            // postValue may be called from any thread, and observers receive the value on the main
            // thread.
            crossPromoBody.postValue(placements)
        } catch (e: Exception) {
            Log.e("getCrossPromoBody", "getCrossPromoBody: $e")
        }
    }
}
