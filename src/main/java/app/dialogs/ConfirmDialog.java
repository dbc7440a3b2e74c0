/*
 * Takes the three parent components at construction and the fragment through fragment(). build()
 * then checks that the fragment was set and creates a new fragment component from the parent
 * components.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;

import app.network.ActivityComponentImpl;
import app.network.ActivityRetainedComponent2;
import app.network.ApplicationComponent;
import app.network.FragmentComponent2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt's fragment-component builder under an activity component: the fragment is required before
 * build, and the built component keeps the activity component for its view-model factories.
 */
public final class ConfirmDialog implements FragmentComponentBuilder {
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponent2 activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;
    /**
     * Null until fragment() is called; build() refuses to run while it is still null.
     */
    public Fragment fragment;

    public ConfirmDialog(ApplicationComponent applicationComponent, ActivityRetainedComponent2 activityRetainedComponent,
                         ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null argument is rejected here at once, so it never reaches build().
        this.fragment = Preconditions.checkNotNull(fragment);
        // Returns the builder itself so the calls can chain, as in fragment(f).build().
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws when fragment() was never called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        // Each call makes a new component from the same parents, so repeated builds give separate
        // instances.
        return new FragmentComponent2(applicationComponent, activityRetainedComponent, activityComponent);
    }
}
