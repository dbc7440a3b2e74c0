/*
 * Creates MultiPartRequestBody objects for Dagger; the factory needs no inputs, so create() hands
 * out one shared factory instance while get() builds a new body on each call.
 */
package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiPartRequestBody_Factory implements Factory<MultiPartRequestBody> {
  @Override
  public MultiPartRequestBody get() {
    return newInstance();
  }

  public static MultiPartRequestBody_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiPartRequestBody newInstance() {
    return new MultiPartRequestBody();
  }

  // Holder class idiom: the JVM initializes INSTANCE once, the first time create() touches this
  // class.
  public static final class InstanceHolder {
    private static final MultiPartRequestBody_Factory INSTANCE = new MultiPartRequestBody_Factory();

    private InstanceHolder() {
    }
  }
}
