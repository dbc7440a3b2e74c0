package loaders

import com.bumptech.glide.load.model.GlideUrl

// Glide's cache of parsed URLs, as HttpUrlLoader keeps it.
typealias ModelCache = com.bumptech.glide.load.model.ModelCache<GlideUrl, GlideUrl>
