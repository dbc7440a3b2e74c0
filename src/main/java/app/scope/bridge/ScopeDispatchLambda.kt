/*
 * Bundles small producers into one function object. invoke casts target to the type that kind
 * expects, so a mismatched pairing throws ClassCastException, then returns a value built from it.
 * Kind 0 finds or creates an activity's Koin scope and attaches a ScopeCloseObserver, which later
 * builds kind 8 on that scope to close it. Kinds 2, 10, 11 and 18, and the fallback, fetch
 * RemoteConfigViewModel from an activity's store, extras and scope. The remaining kinds return the
 * target or its activity, release a file path, run a task, check a preferences file or gather
 * badge views.
 */
package app.scope.bridge

import app.di.KoinScopeAccessor
import android.support.v4.media.session.b_2
import app.ads2.PinEntryFragment
import app.ads2.PrivateFilesInitializer
import app.di.BookmarkCoroutine
import app.download.fragment.TabsDialog
import app.network.ActivityTracker
import app.ui2.DownloadsFragment
import app.ui2.HomeTabsFragment
import app.viewmodel.factory.ConfigMerger
import com.alrilio.allvideodownloaderxenstudio.R
import com.alrilio.allvideodownloaderxenstudio.activities.ExitActivity
import com.alrilio.allvideodownloaderxenstudio.activities.SplashActivity
import com.alrilio.allvideodownloaderxenstudio.demo.DemoActivity
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeBrowseCustomOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.fragments.home.HomeDefaultOptionsFragment
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinRecoveryActivity
import com.alrilio.allvideodownloaderxenstudio.private_folder.activities.PinSettingFormActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import nl.joery.animatedbottombar.BadgeView
import org.koin.androidx.scope.ScopeActivity
import org.koin.core.parameter.ParametersHolder as Parameters
import org.koin.core.scope.Scope
import store.ActiveFileRegistry
import java.io.File

/** Small producers shared by several call sites, selected by [kind]. */
class ScopeDispatchLambda(val target: Any, val kind: Int) : () -> Any? {

    /**
     * Kinds 0 to 18 each have a branch. Any other value, negatives included, falls to the
     * SplashActivity branch, so an out-of-range kind shows up only as a failed cast.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Looks up the activity's scope, creating and binding it to the lifecycle if absent
            target as ScopeActivity
            val koin = target.getKoin()
            val scopeId = target.getScopeId()
            var scope = koin.getScopeOrNull(scopeId)
            // A scope is created only when the registry has none under this id, so repeated calls
            // for one activity return the same scope until kind 8 closes it.
            if (scope == null) {
                scope = target.getKoin()
                    .createScope(target.getScopeId(), TypeQualifier(target::class), target)
                // The close callback and the lifecycle observer are added only on creation, so
                // calling kind 0 again on a live scope does not add more observers.
                val callback = ScopeCloseCallback(target)
                scope.registerCallback(callback)
                target.lifecycle.addObserver(ScopeCloseObserver(scope))
            }
            scope
        }
        // Kinds 1, 4, 5 and 14 return the target unchanged after the cast, so they only check its
        // type.
        1 -> target as ConfigMerger
        2 -> {
            target as DemoActivity
            val viewModelStore = target.viewModelStore
            val extras = target.defaultViewModelCreationExtras
            val scope = KoinScopeAccessor.getScope(target)
            // The result of b_2.i0 is returned as is. The same four arguments, taken from the cast
            // activity, recur in kinds 10, 11 and 18 and in the fallback.
            b_2.i0(RemoteConfigViewModel::class, viewModelStore, extras, scope)
        }
        3 -> {
            target as TabsDialog
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this kind, like 6 and 7, must run while the fragment is added.
            target.requireActivity()
        }
        4 -> target as HomeTabsFragment
        5 -> target as DownloadsFragment
        6 -> {
            target as HomeBrowseCustomOptionsFragment
            target.requireActivity()
        }
        7 -> {
            target as HomeDefaultOptionsFragment
            target.requireActivity()
        }
        8 -> {
            // Closes the scope
            target as Scope
            val koinScope = target
            // Scope.close logs the id, tells each close callback (ScopeCloseCallback, which carries
            // its component), clears the callbacks, drops the source, sets the closed flag and
            // removes the scope from the registry last: those fields are Koin's own and private, so
            // the close runs through Koin. After it, kind 0 finds no scope under this id and creates
            // a new one.
            koinScope.close()
            Unit
        }
        9 -> "| >> parameters ${target as Parameters} "
        10 -> {
            target as PinRecoveryActivity
            val viewModelStore = target.viewModelStore
            val extras = target.defaultViewModelCreationExtras
            val scope = KoinScopeAccessor.getScope(target)
            b_2.i0(RemoteConfigViewModel::class, viewModelStore, extras, scope)
        }
        11 -> {
            target as PinSettingFormActivity
            val viewModelStore = target.viewModelStore
            val extras = target.defaultViewModelCreationExtras
            val scope = KoinScopeAccessor.getScope(target)
            b_2.i0(RemoteConfigViewModel::class, viewModelStore, extras, scope)
        }
        12 -> {
            target as File
            val file = target
            // Removal runs under ActiveFileRegistry.lock, so it cannot interleave with other code
            // holding that lock. It uses the absolute path as the key, and the branch yields Unit.
            synchronized(ActiveFileRegistry.lock) {
                ActiveFileRegistry.activeFiles.remove(file.absolutePath)
                Unit
            }
        }
        13 -> {
            (target as BookmarkCoroutine).execute()
            Unit
        }
        14 -> {
            target as PinEntryFragment
        }
        15 -> {
            target as ActivityTracker
            // Resolves RemoteConfigViewModel from the Koin container with no qualifier and no
            // parameters.
            target.getKoin().get<RemoteConfigViewModel>(
                RemoteConfigViewModel::class, null, null,
            )
        }
        16 -> {
            target as PrivateFilesInitializer
            val file = target.invoke() as File
            // File.extension is the text after the last dot. "user.preferences_pb" passes, while
            // "user.pb" yields "pb" and throws IllegalStateException with this message.
            check(file.extension == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file.getAbsoluteFile()
        }
        17 -> {
            // The bar's TabView (a FrameLayout; the library keeps its class internal)
            target as android.widget.FrameLayout
            // Both ids must resolve to BadgeView views inside this layout. A missing or
            // differently typed view makes the cast throw before the list is built.
            arrayListOf(
                target.findViewById<android.view.View>(R.id.main) as BadgeView,
                target.findViewById<android.view.View>(R.id.downloads) as BadgeView,
            )
        }
        18 -> {
            target as ExitActivity
            val viewModelStore = target.viewModelStore
            val extras = target.defaultViewModelCreationExtras
            val scope = KoinScopeAccessor.getScope(target)
            b_2.i0(RemoteConfigViewModel::class, viewModelStore, extras, scope)
        }
        else -> {
            target as SplashActivity
            val viewModelStore = target.viewModelStore
            val extras = target.defaultViewModelCreationExtras
            val scope = KoinScopeAccessor.getScope(target)
            b_2.i0(RemoteConfigViewModel::class, viewModelStore, extras, scope)
        }
    }
}
