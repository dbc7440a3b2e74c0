/*
 * Hilt builder for view-model components. Callers set the SavedStateHandle and the
 * ViewModelLifecycle first and then call build. build checks that both were set and returns a
 * ViewModelComponentImpl whose only provider creates a CrossPromoViewModel from the application
 * component.
 */
package app.network;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelBuilder implements ViewModelComponentBuilder {
    public final ApplicationComponent component;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelBuilder(ApplicationComponent applicationComponent, ActivityRetainedComponent2 activityRetainedComponent) {
        this.component = applicationComponent;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponent build() {
        // build throws if either setter was skipped, naming the missing type.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        ViewModelComponentImpl viewModelComponent = new ViewModelComponentImpl();
        // The provider must be set before the component's map is read, because that map wraps this
        // field.
        viewModelComponent.provider = new CrossPromoViewModelProvider(this.component);
        return viewModelComponent;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // A null argument throws here at once instead of later in build.
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }
}
