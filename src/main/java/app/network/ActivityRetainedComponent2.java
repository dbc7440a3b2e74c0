/*
 * Dagger Hilt activity-retained component that keeps the application component and passes it,
 * together with itself, to each new activity component builder. Its retained lifecycle comes from
 * a DoubleCheck-wrapped provider, so getActivityRetainedLifecycle returns one shared object for
 * the life of this component.
 */
package app.network;

import androidx.lifecycle.l0_2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent2 extends ActivityRetainedComponentBase {
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponent2 self = this;
    public final Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponent2(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new l0_2(this.applicationComponent, this.self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
    }
}
