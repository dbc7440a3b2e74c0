/*
 * Implements the activity-level container that hands out builders for child scopes. It holds the
 * application and retained containers it was built from, and passes them, plus itself, into the
 * builders it creates. Each getter makes new objects on every call, and nothing is cached.
 */
package app.network;

import com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.viewModel.CrossPromoViewModel_HiltModules;

import app.dialogs.ConfirmDialog;
import app.lottie.cache.MixedDelegate;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;


public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ActivityRetainedComponent2 activityRetainedComponent;
    public final ApplicationComponent singletonComponent;
    /**
     * Passed into fragment builders so their child components can reach this activity scope.
     */
    public final ActivityComponentImpl selfComponent = this;

    public ActivityComponentImpl(ApplicationComponent applicationComponent, ActivityRetainedComponent2 activityRetainedComponent) {
        this.singletonComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // ConfirmDialog must implement FragmentComponentBuilder, and it receives all three
        // containers.
        return new ConfirmDialog(this.singletonComponent, this.activityRetainedComponent, this.selfComponent);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A fresh key map and a fresh view model builder are made on each call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilder(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelBuilder(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final Map getViewModelKeys() {
        // Holds one entry, keyed by the cross-promo view model's class name string;
        // LazyClassKeyMap answers class-keyed lookups from such names.
        Map of = LazyClassKeyMap.of(Collections.singletonMap(
                "com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.viewModel.CrossPromoViewModel", CrossPromoViewModel_HiltModules.KeyModule.provide()
        ));

        return of;
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Unlike the other builders, this one receives none of the containers.
        return new MixedDelegate(27, false);
    }
}
