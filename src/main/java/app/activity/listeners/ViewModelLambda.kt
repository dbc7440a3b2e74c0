/*
 * Supplies MainActivity's view models and view-model plumbing, chosen by kind. Kinds 0 to 2 each
 * pass a view-model class, the activity's ViewModelStore, its default creation extras and the
 * activity's Koin scope to b_2.i0, then return the result. Kinds 3 and 4 return the default
 * factory and the store, and any other kind returns the creation extras.
 */
package app.activity.listeners

import androidx.lifecycle.ViewModelStore
import com.alrilio.allvideodownloaderxenstudio.activities.MainActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortsViewModel
import app.di.KoinScopeAccessor

class ViewModelLambda(
    val activity: MainActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0, 1 and 2 differ only in the view-model class they request.
                val viewModelStore: ViewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = KoinScopeAccessor.getScope(activity)
                return android.support.v4.media.session.b_2.i0(
                    RemoteConfigViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope
                )
            }
            1 -> {
                val viewModelStore: ViewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = KoinScopeAccessor.getScope(activity)
                return android.support.v4.media.session.b_2.i0(
                    MainViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope
                )
            }
            2 -> {
                val viewModelStore: ViewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = KoinScopeAccessor.getScope(activity)
                return android.support.v4.media.session.b_2.i0(
                    ShortsViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope
                )
            }
            3 -> return activity.defaultViewModelProviderFactory
            4 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
