/*
 * Hilt fragment component that keeps only its activity component: view-model factory lookups are
 * handed to it, and each viewWithFragmentComponentBuilder call returns a new
 * androidx.viewpager2.widget.b_2. The application and retained components passed to the
 * constructor are not stored.
 */
package app.network;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponent2 extends FragmentComponentBase {
    public final ActivityComponentImpl activityComponent;

    public FragmentComponent2(ApplicationComponent applicationComponent, ActivityRetainedComponent2 activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new androidx.viewpager2.widget.b_2();
    }
}
