/*
 * Builds a lazily requested value chosen by kind. Kinds 0 and 1 pass PrivateFilesViewModel or
 * RemoteConfigViewModel to b_2.i0 and return its result, using the view model store of the
 * fragment held by the FragmentOwnerGetter in arg, plus the owner fragment's default creation
 * extras and its Koin scope. Kind 2 returns private SharedPreferences named by arg. Any other kind
 * returns the data store file named after the delegate.
 */
package app.ads2

import android.content.Context
import android.support.v4.media.session.b_2
import androidx.datastore.dataStoreFile
import app.di.KoinScopeAccessor
import app.datastore.PreferencesDataStoreDelegate
import com.alrilio.allvideodownloaderxenstudio.viewmodels.PrivateFilesViewModel
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel

class PrivateFilesInitializer(private val kind:Int, private val owner:Any?, private val arg:Any?) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 cast owner to PrivateFolderFragment and arg to
                // FragmentOwnerGetter, so any other types throw ClassCastException.
                val fragment = owner as PrivateFolderFragment
                return b_2.i0(
                    PrivateFilesViewModel::class, (arg as FragmentOwnerGetter).fragment.viewModelStore,
                    fragment.defaultViewModelCreationExtras,
                    KoinScopeAccessor.getScope(fragment)
                )
            }
            1 -> {
                val fragment = owner as PrivateFolderFragment
                return b_2.i0(
                    RemoteConfigViewModel::class, (arg as FragmentOwnerGetter).fragment.viewModelStore,
                    fragment.defaultViewModelCreationExtras, KoinScopeAccessor.getScope(fragment)
                )
            }
            2 -> {
                return (owner as Context).getSharedPreferences(
                    arg as String,
                    Context.MODE_PRIVATE
                )
            }
            else -> {
                // A delegate named settings gives settings.preferences_pb, which dataStoreFile
                // places in the datastore folder under the app's files directory.
                return (owner as Context).dataStoreFile("${(arg as PreferencesDataStoreDelegate).name}.preferences_pb")
            }
        }
    }
}
