/*
 * A single Context-backed object that fills several factory roles. It opens raw resources as
 * AssetFileDescriptors and closes them, creates loaders that use itself as the opener, returns the
 * connectivity service and builds database open helpers. For database creation it checks the name
 * and callback and forces the no-backup directory on.
 */
package database

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.ConnectivityManager
import app.database.DatabaseConfiguration
import app.database.OpenHelper
import app.database.OpenHelperCreator
import app.database.framework.FrameworkOpenHelper
import app.instance.InstanceSource
import app.loader.LoaderArgs
import app.loader.LoaderFactory
import app.loader.ResourceLoader
import app.loader.ResourceOpener
import app.provider.ServiceProvider

class SqliteOpenHelperFactory(private val context: Context) : ResourceOpener<AssetFileDescriptor>,
    LoaderFactory<Int, AssetFileDescriptor>,
    ServiceProvider<ConnectivityManager>, OpenHelperCreator, InstanceSource {

    /**
     * Returns the wrapped context itself, not a copy.
     */
    override fun instance(): Any = context

    override fun getDataClass(): Class<AssetFileDescriptor> = AssetFileDescriptor::class.java

    /**
     * The theme is ignored; only `resources` and `resId` are used.
     */
    override fun openResource(resId: Int, theme: Resources.Theme?, resources: Resources) = resources.openRawResourceFd(resId)

    /**
     * The arguments are ignored, so every loader shares this context and opener.
     */
    override fun createLoader(args: LoaderArgs) = ResourceLoader(context, this)

    override fun close(resource: AssetFileDescriptor) = resource.close()

    override fun get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Any other settings in the configuration are dropped. The helper uses this factory's context,
     * the given name and callback, and always the no-backup directory.
     */
    override fun create(configuration: DatabaseConfiguration): OpenHelper {
        val name = configuration.name
        val callback = requireNotNull(configuration.callback) { "Must set a callback to create the configuration." }
        // Both null and "" are rejected.
        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the" +
                        " no backup directory." )
        }
        val noBackupConfiguration = DatabaseConfiguration(context, name, callback, true)
        return FrameworkOpenHelper(
            noBackupConfiguration.context,
            noBackupConfiguration.name,
            noBackupConfiguration.callback,
            noBackupConfiguration.useNoBackupDirectory
        )
    }


}
