/*
 * Application base that installs secondary dex files while the base context is attached, then
 * fills the app-wide objects from the Hilt singleton component on the first onCreate.
 * attachBaseContext installs multidex unless the VM already supports it, and returns quietly when
 * no ApplicationInfo can be read. onCreate fetches the component through componentManager, pulls
 * the remote config from its provider and builds a session repository from the application
 * context. It hands both to the AppClass instance before the platform onCreate runs.
 */
package app.network;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.alrilio.allvideodownloaderxenstudio.utils.AppClass;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.io.File;
import java.util.HashSet;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards onCreate so that the injection step runs at most once per instance.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new CallbackHolder((Object) this));

    // Installs the secondary dex files unless the VM already supports multidex.
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        HashSet installedApks = multidex.MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // A VM with multidex support loads every dex file itself, so nothing needs installing.
        if (multidex.MultiDexInstaller.vmSupportsMultidex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException exception) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        exception);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // Any exception from the install is logged and rethrown as a RuntimeException, so app
            // start stops instead of running on without the secondary dex files.
            multidex.MultiDexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        return this.componentManager;
    }

    @Override // android.app.Application
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            AppEntryPoint appEntryPoint = (AppEntryPoint) generatedComponent();
            // The cast assumes that the running instance is an AppClass.
            AppClass appClass = (AppClass) UnsafeCasts.unsafeCast(this);
            ApplicationComponent applicationComponent = (ApplicationComponent) appEntryPoint;
            // appHelperProvider is ProviderFactory id 0, so this is the single RemoteConfig built
            // from the application context.
            appClass.setRemoteConfig((config.RemoteConfig) applicationComponent.appHelperProvider.get());
            appClass.setSessionRepo(new session.SessionRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.contextModule)));
        }
        super.onCreate();
    }
}
