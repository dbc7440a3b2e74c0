/*
 * Lets Glide load any Int model as a resource id: each load is keyed by the id, and its fetcher
 * opens the resource through the opener with the context's theme and resources, keeps it until
 * cleanup, then closes it.
 */
package app.loader

import android.content.Context
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

/** Glide model loader for resource ids: [opener] opens the resource with the context's theme. */
class ResourceLoader<T : Any>(
    private val context: Context,
    private val opener: ResourceOpener<T>
) : ModelLoader<Int, T> {

    override fun buildLoadData(model: Int, width: Int, height: Int, options: Options): ModelLoader.LoadData<T> =
        ModelLoader.LoadData(ObjectKey(model), Fetcher(model))

    /**
     * Every Int is accepted, so this loader claims all Int models it is registered for.
     */
    override fun handles(model: Int): Boolean = true

    private inner class Fetcher(private val resId: Int) : DataFetcher<T> {
        private var data: T? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in T>) {
            try {
                val opened = opener.openResource(resId, context.theme, context.resources)
                // Storing the data before the callback lets cleanup close it; when openResource
                // throws, data is left as it was.
                data = opened
                callback.onDataReady(opened)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {
            data?.let { opener.close(it) }
            // Clearing the field keeps a second cleanup from closing the same data twice.
            data = null
        }

        override fun cancel() {}

        override fun getDataClass(): Class<T> = opener.getDataClass()

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }
}
