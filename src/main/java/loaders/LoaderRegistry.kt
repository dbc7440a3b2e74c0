package loaders

import com.bumptech.glide.load.model.MultiModelLoaderFactory

// Glide's registry of loader factories, handed to a LoaderFactory.
typealias LoaderRegistry = MultiModelLoaderFactory
