/*
 * Suspend lambda that decides how the language-screen native ad is prepared. If LanguageActivity
 * has no first native ad yet and the languagesNative setting is enabled, it asks the app's
 * activity tracker for the current activity. It then starts a load there through
 * com.bumptech.glide.d_2.a0 with the setting's ad unit ids and two callbacks. In every other case
 * it hands off to AppClass.preloadLanguagesAd.
 */
package app.network;

import android.app.Activity;

import com.alrilio.allvideodownloaderxenstudio.languageModule.LanguageActivity;
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteAdSettings;
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NativeAdLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AppClass appClass;
    public final RemoteAdSettings settings;

    public NativeAdLoadCoroutine(AppClass appClass, RemoteAdSettings remoteAdSettings, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.appClass = appClass;
        this.settings = remoteAdSettings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new NativeAdLoadCoroutine(this.appClass, this.settings, continuation2);
    }

    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeAdLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Activity currentActivity;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.s0(obj);
        AppClass instance = AppClass.instance;
        // The else branch runs when an ad already exists or when the setting is off. For example,
        // with firstNativeAd set and the setting enabled, control still goes to
        // preloadLanguagesAd.
        if (LanguageActivity.firstNativeAd == null && this.settings.getLanguagesNative().isEnable()) {
            ActivityTracker activityTracker = this.appClass.getActivityTracker();
            // With no tracker or no current activity, nothing is loaded and the coroutine just
            // returns Unit.
            if (activityTracker != null && (currentActivity = activityTracker.getCurrentActivity()) != null) {
                com.bumptech.glide.d_2.a0(currentActivity, this.settings.getLanguagesNative().getAdUnitIds(), new AdLoadedCallback(this.appClass, this.settings, 3), new AdFailureCallback(this.appClass, this.settings, 4));
            }
        } else {
            this.appClass.preloadLanguagesAd(this.settings);
        }
        return Unit.INSTANCE;
    }
}
