/*
 * Factory functions meant to be chained: the disk cache feeds the OkHttp client, the client feeds
 * Retrofit, and Retrofit creates the CrossPromoService.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.di

import android.content.Context
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.CrossPromoService
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.helper.CrossPromoApiConstants
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** What the cross-promo factories provide: a cached OkHttp client, Retrofit and the service. */
object CrossPromoModule {
    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes, kept in the "cross_promo" folder of the app's cache
     * directory.
     */
    fun getCache(context: Context): Cache = Cache(File(context.cacheDir, "cross_promo"), 5L * 1024 * 1024)

    fun getCrossPromoOkHttpClient(context: Context, myCache: Cache): OkHttpClient =
        OkHttpClient.Builder().cache(myCache).build()

    /**
     * BASE_URL is read once when this runs, so a later change only reaches Retrofit instances
     * built afterwards. Retrofit rejects a base URL whose path does not end in a slash. Gson turns
     * the JSON reply into lists of CrossPromoPlacement.
     */
    fun getCrossPromoRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(CrossPromoApiConstants.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun provideCrossPromoApiInterface(retrofit: Retrofit): CrossPromoService =
        retrofit.create(CrossPromoService::class.java)
}
