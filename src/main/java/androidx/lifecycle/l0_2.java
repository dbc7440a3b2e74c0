/*
 * Stores the two parent components given at construction and an activity set through the chained
 * activity() call, then checks that activity before making the component.
 */
package androidx.lifecycle;

import android.app.Activity;
import app.network.ActivityComponentImpl;
import app.network.ActivityRetainedComponent2;
import app.network.ApplicationComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the Hilt component of an activity inside its retained component; build() needs
 * activity() first.
 */
public final class l0_2 implements ActivityComponentBuilder {
    private final ApplicationComponent applicationComponent;
    private final ActivityRetainedComponent2 activityRetainedComponent;
    private Activity activity;

    public l0_2(ApplicationComponent applicationComponent, ActivityRetainedComponent2 activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // A null activity fails here with a NullPointerException, not later at build time.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException naming Activity when activity() was never called, so the
        // component is never made out of order.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(applicationComponent, activityRetainedComponent);
    }
}
