/*
 * Provider that builds a new CrossPromoViewModel on every get from the Application and the
 * component's CrossPromoCallRepo. Because callRepoProvider is DoubleCheck-wrapped, every view
 * model shares one repository. ViewModelBuilder stores one of these providers in each
 * ViewModelComponentImpl it builds.
 */
package app.network;

import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.CrossPromoCallRepo;
import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.viewModel.CrossPromoViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Provider;

public final class CrossPromoViewModelProvider implements Provider {
    public final ApplicationComponent component;

    public CrossPromoViewModelProvider(ApplicationComponent applicationComponent) {
        this.component = applicationComponent;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new CrossPromoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.contextModule), (CrossPromoCallRepo) this.component.callRepoProvider.get());
    }
}
