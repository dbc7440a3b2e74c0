/*
 * Singleton-scope Hilt component that holds the application context module and six lazily built
 * providers for the remote config and the cross-promo network stack, and creates builders for the
 * retained and service components. Each provider is a ProviderFactory tagged with an id and
 * wrapped by DoubleCheck, so the first get builds the object and later calls return that same
 * object.
 */
package app.network;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Set;

import java.util.Collections;

public final class ApplicationComponent extends SingletonComponentBase {
    public final ApplicationContextModule contextModule;
    public final ApplicationComponent self = this;
    public final Provider appHelperProvider;
    public final Provider okHttpClientProvider;
    public final Provider retrofitProvider;
    public final Provider crossPromoServiceProvider;
    public final Provider multiPartProvider;
    public final Provider callRepoProvider;

    public ApplicationComponent(ApplicationContextModule applicationContextModule) {
        this.contextModule = applicationContextModule;
        // The ids map to objects in ProviderFactory.get. The order of these lines does not matter
        // because nothing is built until get is called; a get on retrofitProvider, for example,
        // then pulls okHttpClientProvider in turn.
        this.appHelperProvider = DoubleCheck.provider(new ProviderFactory(this, 0));
        this.okHttpClientProvider = DoubleCheck.provider(new ProviderFactory(this, 4));
        this.retrofitProvider = DoubleCheck.provider(new ProviderFactory(this, 3));
        this.crossPromoServiceProvider = DoubleCheck.provider(new ProviderFactory(this, 2));
        this.multiPartProvider = DoubleCheck.provider(new ProviderFactory(this, 5));
        this.callRepoProvider = DoubleCheck.provider(new ProviderFactory(this, 1));
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new builders.RetainedComponentBuilderImpl(this.self);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new app.ads3.AdHostAdapter(27, false);
    }
}
