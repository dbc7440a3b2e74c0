/*
 * Builds CrossPromoViewModel objects for Dagger from an Application and a CrossPromoCallRepo, each
 * taken from its own provider. get() fetches both and calls newInstance, which invokes the
 * constructor; create() wires a factory from two providers. No scope is declared and the factory
 * stores only its providers, so every get() makes a new view model.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.viewModel;

import android.app.Application;

import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.CrossPromoCallRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrossPromoViewModel_Factory implements Factory<CrossPromoViewModel> {
  private final Provider appProvider;

  private final Provider crossPromoCallRepoProvider;

  public CrossPromoViewModel_Factory(Provider appProvider,
      Provider crossPromoCallRepoProvider) {
    this.appProvider = appProvider;
    this.crossPromoCallRepoProvider = crossPromoCallRepoProvider;
  }

  @Override
  public CrossPromoViewModel get() {
    // Providers are read app first, then repository, matching the constructor's parameter order.
    return newInstance((Application) appProvider.get(), (CrossPromoCallRepo) crossPromoCallRepoProvider.get());
  }

  public static CrossPromoViewModel_Factory create(Provider appProvider,
      Provider crossPromoCallRepoProvider) {
    return new CrossPromoViewModel_Factory(appProvider, crossPromoCallRepoProvider);
  }

  public static CrossPromoViewModel newInstance(Application app,
      CrossPromoCallRepo crossPromoCallRepo) {
    return new CrossPromoViewModel(app, crossPromoCallRepo);
  }
}
