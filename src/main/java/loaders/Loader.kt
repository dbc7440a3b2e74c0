package loaders

/** A model loader built by a LoaderFactory. */
interface Loader
