package app.loader

/** What a loader factory gets to build its loader: Glide's registry of model loader factories. */
typealias LoaderArgs = com.bumptech.glide.load.model.MultiModelLoaderFactory
