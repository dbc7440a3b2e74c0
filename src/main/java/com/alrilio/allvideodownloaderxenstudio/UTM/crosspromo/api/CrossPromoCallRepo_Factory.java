/*
 * Builds CrossPromoCallRepo instances for Dagger from two providers, one for the CrossPromoService
 * and one for the MultiPartRequestBody. get() pulls a value from each provider and passes both to
 * newInstance, which calls the constructor; create() is the static way to wire the factory from
 * two providers.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api;

import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.CrossPromoService;
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.MultiPartRequestBody;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrossPromoCallRepo_Factory implements Factory<CrossPromoCallRepo> {
  private final Provider apiServiceProvider;

  private final Provider multiPartRequestBodyProvider;

  public CrossPromoCallRepo_Factory(Provider apiServiceProvider,
      Provider multiPartRequestBodyProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.multiPartRequestBodyProvider = multiPartRequestBodyProvider;
  }

  // Asks both providers afresh on every call and keeps nothing itself, so each call yields a new
  // repository; the casts throw ClassCastException if a provider yields the wrong type.
  @Override
  public CrossPromoCallRepo get() {
    return newInstance((CrossPromoService) apiServiceProvider.get(), (MultiPartRequestBody) multiPartRequestBodyProvider.get());
  }

  public static CrossPromoCallRepo_Factory create(Provider apiServiceProvider,
      Provider multiPartRequestBodyProvider) {
    return new CrossPromoCallRepo_Factory(apiServiceProvider, multiPartRequestBodyProvider);
  }

  public static CrossPromoCallRepo newInstance(CrossPromoService apiService,
      MultiPartRequestBody multiPartRequestBody) {
    return new CrossPromoCallRepo(apiService, multiPartRequestBody);
  }
}
