/*
 * Supplies the Retrofit instance for cross-promo calls: get() reads an OkHttpClient from its
 * provider and passes it to CrossPromoModule.INSTANCE.getCrossPromoRetrofit through the static
 * getCrossPromoRetrofit. It keeps no state beyond the provider.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.helper.CrossPromoQualifier"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrossPromoModule_GetCrossPromoRetrofitFactory implements Factory<Retrofit> {
  private final Provider okHttpClientProvider;

  public CrossPromoModule_GetCrossPromoRetrofitFactory(Provider okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The cast fails with ClassCastException if the provider yields something other than an
    // OkHttpClient.
    return getCrossPromoRetrofit((OkHttpClient) okHttpClientProvider.get());
  }

  public static CrossPromoModule_GetCrossPromoRetrofitFactory create(
      Provider okHttpClientProvider) {
    return new CrossPromoModule_GetCrossPromoRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit getCrossPromoRetrofit(OkHttpClient okHttpClient) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException
    // rather than hand null to dependants.
    return Preconditions.checkNotNullFromProvides(CrossPromoModule.INSTANCE.getCrossPromoRetrofit(okHttpClient));
  }
}
