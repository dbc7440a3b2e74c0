/*
 * Supplies the CrossPromoService API object by passing a Retrofit from its provider to
 * CrossPromoModule.INSTANCE.provideCrossPromoApiInterface. Its input type lines up with the other
 * module factories in this package, which take a Context and a Cache to an OkHttpClient, then an
 * OkHttpClient to a Retrofit, each reading its inputs from providers.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.di;

import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.CrossPromoService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrossPromoModule_ProvideCrossPromoApiInterfaceFactory implements Factory<CrossPromoService> {
  private final Provider retrofitProvider;

  public CrossPromoModule_ProvideCrossPromoApiInterfaceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CrossPromoService get() {
    return provideCrossPromoApiInterface((Retrofit) retrofitProvider.get());
  }

  public static CrossPromoModule_ProvideCrossPromoApiInterfaceFactory create(
      Provider retrofitProvider) {
    return new CrossPromoModule_ProvideCrossPromoApiInterfaceFactory(retrofitProvider);
  }

  public static CrossPromoService provideCrossPromoApiInterface(Retrofit retrofit) {
    // A null service from the module triggers a NullPointerException in checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(CrossPromoModule.INSTANCE.provideCrossPromoApiInterface(retrofit));
  }
}
