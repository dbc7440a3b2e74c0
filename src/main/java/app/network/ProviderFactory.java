/*
 * One Dagger provider class builds every singleton in ApplicationComponent, choosing what to build
 * by its id. Ids 2, 3 and 4 form a chain: the cross-promo service needs the Retrofit instance,
 * which in turn needs the OkHttpClient. Id 1 combines that service with the multipart body, while
 * ids 0 and 4 read the application context. Dependencies are fetched through the component's
 * DoubleCheck-wrapped providers, so shared objects are built once.
 */
package app.network;

import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.CrossPromoCallRepo;
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.CrossPromoService;
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.MultiPartRequestBody;
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.di.CrossPromoModule_GetCacheFactory;
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.di.CrossPromoModule_GetCrossPromoOkHttpClientFactory;
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.di.CrossPromoModule_GetCrossPromoRetrofitFactory;
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.di.CrossPromoModule_ProvideCrossPromoApiInterfaceFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProviderFactory implements Provider {
    public final ApplicationComponent component;
    /**
     * Valid values are 0 to 5; any other value makes get throw an AssertionError.
     */
    public final int id;

    public ProviderFactory(ApplicationComponent component,int id){
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        ApplicationComponent component = this.component;
        ApplicationContextModule applicationContextModule = component.contextModule;
        int id = this.id;
        if (id != 0){
            if (id != 1){
                if (id != 2){
                    if (id != 3){
                        if (id != 4){
                            if (id != 5) {
                                throw new AssertionError(id);
                            }
                            return new MultiPartRequestBody();
                        }
                        // Id 4: the client is built from the application context plus a cache that
                        // is itself created from the same context.
                        OkHttpClient client = CrossPromoModule_GetCrossPromoOkHttpClientFactory.getCrossPromoOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), CrossPromoModule_GetCacheFactory.getCache(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
                        return client;
                    }
                    // Id 3: Retrofit is built on the single OkHttpClient held by the component.
                    return CrossPromoModule_GetCrossPromoRetrofitFactory.getCrossPromoRetrofit((OkHttpClient) component.okHttpClientProvider.get());
                }
                return CrossPromoModule_ProvideCrossPromoApiInterfaceFactory.provideCrossPromoApiInterface((Retrofit) component.retrofitProvider.get());
            }
            // Id 1: a repository built from the shared service (id 2) and the multipart body (id
            // 5).
            return new CrossPromoCallRepo((CrossPromoService) component.crossPromoServiceProvider.get(), (MultiPartRequestBody) component.multiPartProvider.get());
        }
        // Id 0: the RemoteConfig that BaseApplication hands to AppClass.
        return new config.RemoteConfig(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));

    }
}
