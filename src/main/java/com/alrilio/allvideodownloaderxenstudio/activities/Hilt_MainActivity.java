/*
 * Supplies Hilt wiring for an activity on BaseActivity. generatedComponent delegates to an
 * ActivityComponentManager built lazily on the first call, and ViewModel factories are wrapped by
 * Hilt's activity factory. onCreate obtains a SavedStateHandleHolder that onDestroy clears. The
 * constructor also registers an EventCounters context listener, so it is in place before the
 * activity's context exists.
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

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile, paired with componentManagerLock, so a reader outside the lock never sees a partly
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        this.addOnContextAvailableListener(new EventCounters(this, 3));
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
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock: a thread that waited here finds the manager already
                // set and keeps it.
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
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Null when the Application is not a GeneratedComponentManager, since onCreate then never
        // assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
