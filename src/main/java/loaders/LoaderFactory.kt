package loaders

/** Builds a model loader. */
interface LoaderFactory {
    fun createFactory(z: LoaderRegistry): Loader
}
