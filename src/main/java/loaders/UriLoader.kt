/*
 * Glide loader that accepts Uris by scheme and leaves fetching to the factory; the key wraps the
 * Uri, so equal Uris give equal keys.
 */
package loaders

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

// Loads file, content and android.resource Uris through the factory's fetchers.
class UriLoader(private val factory: UriFetcherFactory) : ModelLoader<Uri, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any> =
        ModelLoader.LoadData(ObjectKey(model), factory.buildFetcher(model) as DataFetcher<Any>)

    /**
     * The comparison is exact; a Uri without a scheme gives null, which the set never holds, so it
     * is refused.
     */
    override fun handles(model: Uri): Boolean = model.scheme in SCHEMES

    private companion object {
        val SCHEMES = setOf(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)
    }
}
