/*
 * View-model component whose map binds the CrossPromoViewModel class name to the provider field
 * that ViewModelBuilder.build fills in; no assisted view models are bound.
 */
package app.network;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import java.util.Collections;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public CrossPromoViewModelProvider provider;

    public ViewModelComponentImpl() {
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    @Override
    public final Map getHiltViewModelMap() {
        return LazyClassKeyMap.of(Collections.singletonMap("com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.viewModel.CrossPromoViewModel", this.provider));
    }
}
