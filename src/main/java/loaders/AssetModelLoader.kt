package loaders

import android.content.res.AssetManager

/** Loads asset paths from [manager]; [source] makes each fetcher. */
class AssetModelLoader(val kind: Int, val manager: AssetManager, val source: AssetFetcherSource) : Loader
