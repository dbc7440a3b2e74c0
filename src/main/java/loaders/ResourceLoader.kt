package loaders

// Glide's loader for resource ids, through a loader of android.resource Uris.
typealias ResourceLoader<Data> = com.bumptech.glide.load.model.ResourceLoader<Data>
