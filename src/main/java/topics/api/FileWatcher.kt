package topics.api

/** Fetches the ad topics the platform assigns to this device. */
abstract class FileWatcher {
    abstract suspend fun fetch(request: TopicsRequest): Any
}
