/*
 * Produces the okhttp3 Cache for Dagger by handing the application Context from its provider to
 * CrossPromoModule.INSTANCE.getCache. get() reads the provider and defers to the static getCache,
 * which callers may also use directly.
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

@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrossPromoModule_GetCacheFactory implements Factory<Cache> {
  private final Provider contextProvider;

  public CrossPromoModule_GetCacheFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return getCache((Context) contextProvider.get());
  }

  public static CrossPromoModule_GetCacheFactory create(Provider contextProvider) {
    return new CrossPromoModule_GetCacheFactory(contextProvider);
  }

  public static Cache getCache(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // Cache never reaches the graph.
    return Preconditions.checkNotNullFromProvides(CrossPromoModule.INSTANCE.getCache(context));
  }
}
