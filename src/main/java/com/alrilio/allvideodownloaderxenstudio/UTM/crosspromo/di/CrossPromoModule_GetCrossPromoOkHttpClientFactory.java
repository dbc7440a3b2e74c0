/*
 * Supplies the OkHttpClient used for cross-promo calls, built by
 * CrossPromoModule.INSTANCE.getCrossPromoOkHttpClient from an application Context and an okhttp3
 * Cache. get() reads the two providers in order, context first and then cache, and passes the
 * results to the static method, which also rejects a null client with a NullPointerException.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.helper.CrossPromoQualifier",
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrossPromoModule_GetCrossPromoOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider contextProvider;

  private final Provider myCacheProvider;

  public CrossPromoModule_GetCrossPromoOkHttpClientFactory(Provider contextProvider,
      Provider myCacheProvider) {
    this.contextProvider = contextProvider;
    this.myCacheProvider = myCacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call asks both providers again; whether the same client comes back depends on those
    // providers and on the module, not on this factory, which stores nothing but the providers.
    return getCrossPromoOkHttpClient((Context) contextProvider.get(), (Cache) myCacheProvider.get());
  }

  public static CrossPromoModule_GetCrossPromoOkHttpClientFactory create(
      Provider contextProvider, Provider myCacheProvider) {
    return new CrossPromoModule_GetCrossPromoOkHttpClientFactory(contextProvider, myCacheProvider);
  }

  public static OkHttpClient getCrossPromoOkHttpClient(Context context, Cache myCache) {
    return Preconditions.checkNotNullFromProvides(CrossPromoModule.INSTANCE.getCrossPromoOkHttpClient(context, myCache));
  }
}
