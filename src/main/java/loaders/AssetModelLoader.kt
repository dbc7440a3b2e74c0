/*
 * Glide loader for Uris under the asset prefix: handles screens them, and buildLoadData turns each
 * into a fetcher keyed by the whole Uri.
 */
package loaders

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

/** Loads file:///android_asset/ Uris from [manager]; [source] makes each fetcher. */
class AssetModelLoader(val kind: Int, private val manager: AssetManager, private val source: AssetFetcherSource) :
    ModelLoader<Uri, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any> =
        ModelLoader.LoadData(ObjectKey(model), source.buildAssetFetcher(manager, model.toString().substring(ASSET_PREFIX.length)) as DataFetcher<Any>)

    override fun handles(model: Uri): Boolean = model.toString().startsWith(ASSET_PREFIX)

    private companion object {
        const val ASSET_PREFIX = "file:///android_asset/"
    }
}
