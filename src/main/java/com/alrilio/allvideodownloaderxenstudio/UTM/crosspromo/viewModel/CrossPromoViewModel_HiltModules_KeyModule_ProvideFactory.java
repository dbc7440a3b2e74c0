/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean; it needs no inputs, so create()
 * returns a single holder instance and get() boxes the constant true returned by the module.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrossPromoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CrossPromoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrossPromoViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder class delays building INSTANCE until create() first loads it.
  public static final class InstanceHolder {
    private static final CrossPromoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrossPromoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
