package adtasks

/** An ad load in flight: the cache it goes to, its request and the ad being loaded. */
class PendingLoad(val cache: Any?, val info: Any?, val ad: Any?)
