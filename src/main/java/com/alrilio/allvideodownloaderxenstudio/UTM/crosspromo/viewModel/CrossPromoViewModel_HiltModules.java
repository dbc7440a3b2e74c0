/*
 * Registers CrossPromoViewModel with Hilt's view-model machinery through two nested Dagger
 * modules. The private constructors keep the outer class and BindsModule from being instantiated.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CrossPromoViewModel.class
)
public final class CrossPromoViewModel_HiltModules {
  private CrossPromoViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModelComponent map keyed by its class, so Hilt can look it
     * up when creating it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CrossPromoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CrossPromoViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the activity-retained key set; the true value only marks presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CrossPromoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
