/*
 * Runs one of many small callbacks, chosen by the selector fixed at construction, so one class can
 * serve as a plain lambda, a LiveData Observer, a Room statement or connection callback, or a Koin
 * module builder. invoke is the entry point and onChanged forwards to it. Each branch first casts
 * its input to the type it expects, so a wrong input type throws ClassCastException before any
 * side effect. The SQL branches prepare a statement on the connection they are given and close it
 * in a finally block. The instance holds no state besides the selector; effects land in the
 * database, the Koin module passed in, ProductCatalog.errorOccurred, or the log.
 */
package app.dispatch2

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import app.adblock.AdBlocker
import app.adblock.AdDomainSet
import app.api.SocialDownloadApi
import app.config.RemoteConfigStore
import app.data.LocalFileStore
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Kind
import org.koin.core.definition.BeanDefinition as MappingKey
import kotlinx.coroutines.CoroutineDispatcher as ContextElementOne
import kotlinx.coroutines.ExecutorCoroutineDispatcher as ContextElementTwo
import app.di.ModuleFactory
import app.download.store.DownloadStore
import app.fetch.DownloadViewModel2
import app.fetch.PostMetadataManager
import org.koin.core.instance.SingleInstanceFactory as ConfigLoader
import org.koin.core.instance.FactoryInstanceFactory as ViewModelLoader
import app.network.StorageKeys
import org.koin.core.module.Module as FactoryRegistry
import app.service.ServiceModuleFactory
import videos.ShortVideoSource
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import androidx.sqlite.SQLiteStatement as SqlStatement
import app.tabs.StorageHelper
import billing.ProductCatalog
import com.bumptech.glide.l_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.alrilio.allvideodownloaderxenstudio.data_storage.room.AppDatabase
import com.alrilio.allvideodownloaderxenstudio.data_storage.room.DownloadInfoDB
import com.alrilio.allvideodownloaderxenstudio.download_manager.listner.DownloaderListener
import com.alrilio.allvideodownloaderxenstudio.download_manager.services.DownloadManagerService
import com.alrilio.allvideodownloaderxenstudio.models.NewTabs
import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry
import com.alrilio.allvideodownloaderxenstudio.models.Tabs
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigRepo
import com.alrilio.allvideodownloaderxenstudio.remote_config.RemoteConfigViewModel
import com.alrilio.allvideodownloaderxenstudio.utils.AppClass
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DataRepository
import com.alrilio.allvideodownloaderxenstudio.viewmodels.DownloadedFilesViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.FileRepository
import com.alrilio.allvideodownloaderxenstudio.viewmodels.MainViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.PrivateFilesViewModel
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortVideoRepository
import com.alrilio.allvideodownloaderxenstudio.viewmodels.ShortsViewModel
import org.koin.core.qualifier.StringQualifier
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

// Each selector value runs one of several single-argument callbacks.
@OptIn(KoinInternalApi::class)
class MultiActionFunction(
    @JvmField val selector: Int,
) : Function1<Any?, Any?>, Observer<Any?> {
    /** Observed LiveData values (MainFragment's sheets, selectors 13 to 15) run the same branches. */
    override fun onChanged(value: Any?) {
        // The value returned by invoke is dropped here, because an Observer returns nothing.
        invoke(value)
    }

    /**
     * The selector is set once per instance, so every call on the same instance takes the same
     * branch; a selector outside 0 to 28, including a negative one, falls through to the else
     * branch.
     */
    override fun invoke(input: Any?): Any? =
        when (selector) {
            // Returns the parent only when it is itself a View; a parent that is some other
            // ViewParent (such as the root of a window) or no parent at all gives null, which can
            // end an ancestor walk.
            0 -> {
                val view = input as android.view.View
                view.parent as? android.view.View
            }

            1 -> {
                val view = input as View
                // The number is a view tag key used as it stands; a missing tag reads as null and
                // the branch returns null.
                val tag = view.getTag(2131362682)
                // A still-referenced tag value cannot be cast to the expected type.
                if (tag is WeakReference<*> && tag.get() != null) throw ClassCastException()
                null
            }

            // Clears the selection flag on every tab that currently has it, turning selectedTab 1
            // into 0. The returned null carries no row count.
            2 -> {
                val connection = input as DatabaseConnection
                val stmt = connection.prepare("UPDATE newtabs SET selectedTab = ? WHERE selectedTab = ?")
                try {
                    // Bind indices on SQLiteStatement start at 1: index 1 is the new value (0) and
                    // index 2 is the value matched in WHERE (1).
                    stmt.bindLong(1, 0)
                    stmt.bindLong(2, 1)
                    // A single step runs the UPDATE; the finally block closes the statement even
                    // when step throws.
                    stmt.step()
                } finally {
                    stmt.close()
                }
                null
            }

            3 -> {
                val connection = input as DatabaseConnection
                val statement = connection.prepare("SELECT COUNT(*) FROM newtabs")
                try {
                    // Column 0 holds the count. COUNT(*) gives one row even for an empty table, so
                    // an empty newtabs gives 0; the else 0 covers a statement that yields no row
                    // at all.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            4 -> {
                val connection = input as DatabaseConnection
                val statement = connection.prepare("SELECT * FROM newtabs")
                try {
                    // Column positions are looked up by name once, before the row loop; a missing
                    // column throws here, before any row is read.
                    val tabIdIndex = getColumnIndexOrThrow(statement, "tabId")
                    val tabHostNameIndex = getColumnIndexOrThrow(statement, "tabHostName")
                    val hostUrlIndex = getColumnIndexOrThrow(statement, "hostUrl")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val selectedTabIndex = getColumnIndexOrThrow(statement, "selectedTab")
                    val result = ArrayList<NewTabs>()
                    // Each step moves to the next row and returns false after the last one, so an
                    // empty table gives an empty list rather than null.
                    while (statement.step()) {
                        val _item =
                            NewTabs(
                                tabId = statement.getLong(tabIdIndex).toInt(),
                                tabHostName = statement.getText(tabHostNameIndex),
                                hostUrl = statement.getText(hostUrlIndex),
                                timeStamp = statement.getLong(timeStampIndex),
                                selectedTab = statement.getLong(selectedTabIndex).toInt() != 0,
                            )
                        result.add(_item)
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            5 -> {
                val connection = input as DatabaseConnection
                // The query has no ORDER BY or LIMIT, so the row returned is whichever one SQLite
                // yields first. The table name differs in case from the other queries, which
                // SQLite accepts because table names are case-insensitive.
                val statement = connection.prepare("SELECT * FROM NewTabs")
                try {
                    val tabIdIndex = getColumnIndexOrThrow(statement, "tabId")
                    val tabHostNameIndex = getColumnIndexOrThrow(statement, "tabHostName")
                    val hostUrlIndex = getColumnIndexOrThrow(statement, "hostUrl")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val selectedTabIndex = getColumnIndexOrThrow(statement, "selectedTab")
                    // Only the first step is taken. A second row, if there is one, is never read,
                    // and an empty table gives null.
                    if (statement.step()) {
                        NewTabs(
                            tabId = statement.getLong(tabIdIndex).toInt(),
                            tabHostName = statement.getText(tabHostNameIndex),
                            hostUrl = statement.getText(hostUrlIndex),
                            timeStamp = statement.getLong(timeStampIndex),
                            selectedTab = statement.getLong(selectedTabIndex).toInt() != 0,
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            6 -> {
                val connection = input as DatabaseConnection
                val statement = connection.prepare("SELECT * FROM newtabs WHERE selectedTab = ?")
                try {
                    // Binds 1 to the single placeholder, so only tabs whose selectedTab is 1
                    // match. If several tabs are flagged, the first one SQLite returns wins; if
                    // none are, the result is null.
                    statement.bindLong(1, 1)
                    val tabIdIndex = getColumnIndexOrThrow(statement, "tabId")
                    val tabHostNameIndex = getColumnIndexOrThrow(statement, "tabHostName")
                    val hostUrlIndex = getColumnIndexOrThrow(statement, "hostUrl")
                    val timeStampIndex = getColumnIndexOrThrow(statement, "timeStamp")
                    val selectedTabIndex = getColumnIndexOrThrow(statement, "selectedTab")
                    if (statement.step()) {
                        NewTabs(
                            tabId = statement.getLong(tabIdIndex).toInt(),
                            tabHostName = statement.getText(tabHostNameIndex),
                            hostUrl = statement.getText(hostUrlIndex),
                            timeStamp = statement.getLong(timeStampIndex),
                            selectedTab = statement.getLong(selectedTabIndex).toInt() != 0,
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            7 -> {
                val connection = input as DatabaseConnection
                // Maps every row of video_entries to a ShortVideoEntry, in the order SQLite
                // returns them, with no filter.
                val statement = connection.prepare("SELECT * FROM video_entries")
                try {
                    val categoryIndex = getColumnIndexOrThrow(statement, "category")
                    val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                    val likesCountIndex = getColumnIndexOrThrow(statement, "likesCount")
                    val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
                    val videoIdIndex = getColumnIndexOrThrow(statement, "videoId")
                    val videoTitleIndex = getColumnIndexOrThrow(statement, "videoTitle")
                    val videoUrlIndex = getColumnIndexOrThrow(statement, "videoUrl")
                    // liked follows the same rule as selectedTab: a stored 0 reads as false and
                    // any other integer reads as true.
                    val likedIndex = getColumnIndexOrThrow(statement, "liked")
                    val result = ArrayList<ShortVideoEntry>()
                    while (statement.step()) {
                        val _item =
                            ShortVideoEntry(
                                category = statement.getText(categoryIndex),
                                description = statement.getText(descriptionIndex),
                                likesCount = statement.getLong(likesCountIndex).toInt(),
                                thumbnail = statement.getText(thumbnailIndex),
                                videoId = statement.getLong(videoIdIndex).toInt(),
                                videoTitle = statement.getText(videoTitleIndex),
                                videoUrl = statement.getText(videoUrlIndex),
                                liked = statement.getLong(likedIndex).toInt() != 0,
                            )
                        result.add(_item)
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            8 -> {
                // The cast comes first, so a non-Throwable input throws before the flag is set.
                // The error itself is not logged or kept, only the flag.
                val error = input as Throwable
                ProductCatalog.errorOccurred = true
                Unit
            }

            9 -> {
                val list = input as ArrayList<*>
                // Logs the list size, for example "onViewCreated2: 3" for three items; the items
                // themselves are not read.
                Log.d("showFacebookBottomSheet", "onViewCreated2: " + list.size)
                Unit
            }

            10 -> {
                // Turns a Sequence into its Iterator, the shape a flatten or flatMap step over
                // nested sequences takes.
                val it = input as Sequence<*>
                it.iterator()
            }

            11 -> {
                // Returns the input unchanged, including null.
                val it = input
                it
            }

            12 -> {
                // Predicate form: returns true only for a null input, for example when filtering
                // or counting nulls.
                val it = input
                it == null
            }

            13 -> {
                // Casts to Boolean and returns Unit, so a non-Boolean value throws
                // ClassCastException; a null input also throws, because the cast is to a non-null
                // type.
                val it = input as Boolean
                Unit
            }

            14 -> {
                val it = input as Boolean
                Unit
            }

            15 -> {
                val it = input as Boolean
                Unit
            }

            16 -> {
                // Like the branches above, this accepts only a non-null input of the cast type and
                // returns Unit.
                val it = input as String
                Unit
            }

            17 -> {
                val tabs = input as Tabs
                Unit
            }

            18 -> {
                val it = input as Tabs
                Unit
            }

            19 -> {
                val bytes = input as ByteArray
                Unit
            }

            20 -> {
                // The action is compared by value against the two StorageKeys constants; a string
                // matching neither passes through, and each call returns Unit.
                val action = input as String
                when {
                    action == StorageKeys.addNewTabKey -> {
                    }

                    action == StorageKeys.clearTabsKey -> {
                    }
                }
                Unit
            }

            21 -> {
                val successTracker = input as Tabs
                Unit
            }

            22 -> {
                // Keeps a context element only when it is a CoroutineDispatcher and maps anything
                // else to null, so it can pick the dispatcher out of a CoroutineContext.
                val element = input as CoroutineContext.Element
                element as? ContextElementOne
            }

            23 -> {
                // Same filter as branch 22, but narrower: only an ExecutorCoroutineDispatcher
                // passes, so a dispatcher that is not executor-backed gives null.
                val element = input as CoroutineContext.Element
                element as? ContextElementTwo
            }

            24 -> {
                // Registers the app's dependency definitions in the module.
                val registry = input as FactoryRegistry
                // The _root_ qualifier is the scope id Koin uses for its root scope, so every
                // definition below can be resolved without opening a child scope.
                val scope = StringQualifier("_root_")
                // Each call adds one definition to the module's mappings, keyed by its class and
                // the null qualifier. ConfigLoader (SingleInstanceFactory) with Kind.Singleton
                // creates the instance once and returns it on later lookups. The ModuleFactory
                // number chooses which creation lambda builds the instance.
                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, RemoteConfigStore::class, null, ModuleFactory(13), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, DownloadInfoDB::class, null, ModuleFactory(5), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, AppDatabase::class, null, ModuleFactory(15), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, ShortVideoSource::class, null, ModuleFactory(16), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, LocalFileStore::class, null, ModuleFactory(17), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, FirebaseRemoteConfig::class, null, ModuleFactory(18), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, DownloadStore::class, null, ModuleFactory(19), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, ShortVideoRepository::class, null, ModuleFactory(20), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, DataRepository::class, null, ModuleFactory(21), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, StorageHelper::class, null, ModuleFactory(22), Kind.Singleton, emptyList()),
                    ),
                )

                // ViewModelLoader (FactoryInstanceFactory) with Kind.Factory builds a new instance
                // on every lookup, unlike the singletons above. DownloadedFilesViewModel and the
                // next three definitions follow this rule.
                registry.indexPrimaryType(
                    ViewModelLoader(
                        MappingKey(scope, DownloadedFilesViewModel::class, null, ModuleFactory(23), Kind.Factory, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ViewModelLoader(
                        MappingKey(scope, PrivateFilesViewModel::class, null, ModuleFactory(24), Kind.Factory, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ViewModelLoader(
                        MappingKey(scope, DownloadViewModel2::class, null, ModuleFactory(25), Kind.Factory, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ViewModelLoader(
                        MappingKey(scope, MainViewModel::class, null, ModuleFactory(26), Kind.Factory, emptyList()),
                    ),
                )

                // ShortsViewModel is registered as a singleton, so every lookup returns the same
                // instance, unlike the four view models registered before it.
                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, ShortsViewModel::class, null, ModuleFactory(27), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, DownloaderListener::class, null, ModuleFactory(28), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, FileRepository::class, null, ModuleFactory(29), Kind.Singleton, emptyList()),
                    ),
                )

                // This is the one definition built by ServiceModuleFactory rather than
                // ModuleFactory; it is still a singleton in the root scope.
                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, DownloadManagerService::class, null, ServiceModuleFactory(0), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, AdDomainSet::class, null, ModuleFactory(3), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, AdBlocker::class, null, ModuleFactory(4), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, l_2::class, null, ModuleFactory(6), Kind.Singleton, emptyList()),
                    ),
                )

                // The network entries are registered together: logging interceptor, OkHttpClient,
                // Retrofit, then SocialDownloadApi. Each is a lazily created singleton, so
                // creation order follows the order of lookups, not the order of registration.
                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, HttpLoggingInterceptor::class, null, ModuleFactory(7), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, OkHttpClient::class, null, ModuleFactory(8), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, Retrofit::class, null, ModuleFactory(9), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, SocialDownloadApi::class, null, ModuleFactory(10), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, PostMetadataManager::class, null, ModuleFactory(11), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, RemoteConfigRepo::class, null, ModuleFactory(12), Kind.Singleton, emptyList()),
                    ),
                )

                registry.indexPrimaryType(
                    ConfigLoader(
                        MappingKey(scope, RemoteConfigViewModel::class, null, ModuleFactory(14), Kind.Singleton, emptyList()),
                    ),
                )

                // Returns Unit, so the registry is changed in place and nothing is handed back.
                Unit
            }

            // Returns 1000L whatever the input is; the input is neither cast nor read.
            25 -> 1000L
            // RoomRawQuery's default statement binding: it binds nothing.
            26 -> { input as SqlStatement; Unit }
            // Room's execSQL statement step
            27 -> (input as SqlStatement).step()
            // Room's invalidation check: the ids of the tables marked invalidated
            28 -> {
                // Column 0 of each row is read as an Int table id. The loop stops when step
                // returns false, so no rows give an empty set, and repeated ids collapse into one
                // entry.
                val statement = input as SqlStatement
                buildSet { while (statement.step()) add(statement.getInt(0)) }
            }
            else -> {
                // Reached for any selector outside the listed cases. A non-Boolean input throws
                // here before anything is logged.
                val it = input as Boolean
                val appClass = AppClass.instance
                // For example, an input of true logs "Internet connected, performing action true".
                // The message is the same for false apart from the value it ends with.
                Log.d(
                    "InternetConnectivity",
                    "Internet connected, performing action $it",
                )
                Unit
            }
        }
}
