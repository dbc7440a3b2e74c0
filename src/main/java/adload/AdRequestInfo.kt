package adload

/** What an ad request asked for; [id] keys the loaded ad in the cache. */
class AdRequestInfo(val id: String)
