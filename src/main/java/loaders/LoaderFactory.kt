package loaders

// Makes a Loader; the registry gives the loaders it delegates to.
interface LoaderFactory {
    fun create(data: LoaderRegistry): Loader
}
