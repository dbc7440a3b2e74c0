package loaders

import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

// Makes the fetcher that opens a local Uri.
interface UriFetcherFactory {
    fun buildFetcher(uri: Uri): DataFetcher<*>
}
