package loaders

import android.content.res.AssetManager
import com.bumptech.glide.load.data.e_2

/** Makes the fetcher for an asset path. */
interface AssetFetcherSource {
    fun buildAssetFetcher(manager: AssetManager, path: String): e_2
}
