package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit

import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model.CrossPromoPlacement
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The cross-promo backend: posts the app's package as a multipart form and gets its placements. */
interface CrossPromoService {
    @Multipart
    @POST("crosspromo")
    suspend fun getCrossPromo(@Part("app_package") appPackage: RequestBody): List<CrossPromoPlacement>
}
