/*
 * Dispatches on kind to one of three Hilt activity types when the activity's context becomes
 * available. Each branch checks the activity's own injected flag, sets it, and then fetches the
 * generated component cast to that activity's component interface. Later callbacks for the same
 * activity do nothing.
 */
package onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.listeners.ComponentEntryPoint;
import app.activity.listeners.ComponentLifecycleHook;
import app.onboarding.ComponentMarker;

import com.alrilio.allvideodownloaderxenstudio.activities.Hilt_ExitActivity;
import com.alrilio.allvideodownloaderxenstudio.activities.Hilt_MainActivity;
import com.alrilio.allvideodownloaderxenstudio.demo.newLikeRemote.Hilt_OnboardingActivity;

/**
 * Injects a Hilt activity once its context is available, the first time only: 0 OnboardingActivity,
 * 2 ExitActivity, any other kind MainActivity. Building the activity component here is what gives
 * the activity its Hilt view-model factory.
 */
public final class EventCounters implements OnContextAvailableListener {
    /**
     * This is held as Object and cast by kind in onContextAvailable, so an activity whose type
     * does not match kind throws ClassCastException there.
     */
    public final Object activity;
    /**
     * Only 0 and 2 have their own branches; any other value, for example 1 or 5, takes the default
     * MainActivity branch.
     */
    public final int kind;

    public EventCounters(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                Hilt_OnboardingActivity onboarding = (Hilt_OnboardingActivity) activity;
                // The flag lives on the activity rather than on this listener, so a repeat
                // callback for the same activity, from this or another listener, skips the block.
                if (!onboarding.injected) {
                    // The flag is set before generatedComponent is called.
                    onboarding.injected = true;
                    ComponentMarker injector = (ComponentMarker) onboarding.generatedComponent();
                }
                break;
            }
            case 2: {
                Hilt_ExitActivity exit = (Hilt_ExitActivity) activity;
                if (!exit.injected) {
                    exit.injected = true;
                    ComponentLifecycleHook injector = (ComponentLifecycleHook) exit.generatedComponent();
                }
                break;
            }
            // This is reached for every kind other than 0 and 2, and its cast requires a
            // Hilt_MainActivity.
            default: {
                Hilt_MainActivity main = (Hilt_MainActivity) activity;
                if (!main.injected) {
                    main.injected = true;
                    ComponentEntryPoint injector = (ComponentEntryPoint) main.generatedComponent();
                }
                break;
            }
        }
    }
}
