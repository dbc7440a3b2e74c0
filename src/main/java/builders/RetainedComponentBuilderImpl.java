/*
 * Builds the activity-retained component from the application component given at construction. The
 * saved-state holder must be set through savedStateHandleHolder before build, which otherwise
 * throws.
 */
package builders;

import app.network.ActivityRetainedComponent2;
import app.network.ApplicationComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component under the application component; the saved-state holder
 * is required before build, as in Hilt's generated builders.
 */
public final class RetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final ApplicationComponent applicationComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilderImpl(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // A null holder throws here at once rather than later at build.
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws IllegalStateException when no holder was set; the component itself is then built
        // from applicationComponent alone.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponent2(applicationComponent);
    }
}
