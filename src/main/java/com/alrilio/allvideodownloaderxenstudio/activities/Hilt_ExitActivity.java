/*
 * Gives an activity built on BaseActivity its Hilt wiring. An ActivityComponentManager, created
 * lazily on first use, backs generatedComponent, and default ViewModel creation goes through
 * Hilt's activity factory. A SavedStateHandleHolder is taken in onCreate and cleared in onDestroy.
 * The holder is fetched only when the Application implements GeneratedComponentManager, so it can
 * stay null.
 */
package com.alrilio.allvideodownloaderxenstudio.activities;

import onboarding.EventCounters;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alrilio.allvideodownloaderxenstudio.languageModule.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

//Hilt_ExitActivity.java
public abstract class Hilt_ExitActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager assigned under the lock is seen fully built by threads that read it
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ExitActivity() {
        // Registered in the constructor so the listener is attached before the activity's context
        // becomes available.
        this.addOnContextAvailableListener(new EventCounters(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder lacks creation extras, so it takes the activity's defaults; a
            // valid one is left as it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
