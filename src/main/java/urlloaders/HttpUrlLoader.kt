package urlloaders

import app.lottie.cache.TypedWrapper
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import loaders.ModelCache
import java.io.InputStream

// Glide's http(s) URL loader, with the URL cache a kind-15 TypedWrapper holds.
class HttpUrlLoader(cache: TypedWrapper) : ModelLoader<GlideUrl, InputStream> by HttpGlideUrlLoader(cache.target as ModelCache)
