package app.network;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alrilio.allvideodownloaderxenstudio.utils.AppClass;

public final class AppLifecycleObserver implements LifecycleObserver {

    /**
     * Runs when the observed lifecycle reaches ON_STOP: going to the background locks the private
     * folder again, so its PIN is asked on the next resume. The ON_START handler leaves it unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackgrounded() {
        Log.d("AppLifecycle", "App has gone to the background");
        AppClass.privateFolderLocked = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForegrounded() {
        Log.d("AppLifecycle", "App has come to the foreground");
    }
}
