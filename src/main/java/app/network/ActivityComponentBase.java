/*
 * Declares the abstract type the activity-level dependency container is built against. It joins
 * the Hilt activity component with the entry points Hilt uses to reach view model factories and to
 * build fragment and view components, plus three app interfaces.
 */
package app.network;

import app.activity.listeners.ComponentEntryPoint;
import app.activity.listeners.ComponentLifecycleHook;
import app.onboarding.ComponentMarker;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * It adds no members of its own, so any abstract method from these interfaces falls to the
 * concrete subclass.
 */
public abstract class ActivityComponentBase implements ComponentEntryPoint, ComponentLifecycleHook, ComponentMarker, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
