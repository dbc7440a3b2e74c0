package loaders

/** Loads content Uris; [factory] makes each fetcher. */
class UriModelLoader(val factory: UriFetcherFactory) : Loader
