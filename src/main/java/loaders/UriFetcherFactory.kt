package loaders

import android.net.Uri
import com.bumptech.glide.load.data.e_2

/** Makes the fetcher for a content Uri. */
interface UriFetcherFactory {
    fun buildUriFetcher(uri: Uri): e_2
}
