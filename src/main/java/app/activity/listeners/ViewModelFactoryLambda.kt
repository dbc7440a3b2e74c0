/*
 * Resolves one of three view model classes for LinkPasteDownloadActivity, chosen by the type fixed
 * at construction: 0 and 2 both give MainViewModel, 1 gives DownloadViewModel2, and any other
 * value gives RemoteConfigViewModel. Each call reads the activity's ViewModelStore, default
 * creation extras and Koin scope, and passes them with the class to the same helper.
 */
package app.activity.listeners

import app.di.KoinScopeAccessor
import com.alrilio.allvideodownloaderxenstudio.activities.LinkPasteDownloadActivity
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import app.fetch.DownloadViewModel2

/** Resolves the view model selected by [type] from the activity's store, creation extras and Koin scope. */
class ViewModelFactoryLambda(
    private val activity: LinkPasteDownloadActivity,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        val owner = activity
        // The store, extras and scope are read again on every call; viewModelStore throws
        // IllegalStateException if it is read before the activity is attached to its Application.
        val stateRegistry = owner.viewModelStore
        val extras = owner.defaultViewModelCreationExtras
        val accessor = KoinScopeAccessor.getScope(owner)
        return when(type){
            0->  android.support.v4.media.session.b_2.i0(
                MainViewModel::class, stateRegistry, extras, accessor)
            1->    android.support.v4.media.session.b_2.i0(
                DownloadViewModel2::class, stateRegistry, extras, accessor)
            2->   android.support.v4.media.session.b_2.i0(
                MainViewModel::class, stateRegistry, extras, accessor)
            else-> android.support.v4.media.session.b_2.i0(
                RemoteConfigViewModel::class, stateRegistry, extras, accessor)
        }
    }
}
