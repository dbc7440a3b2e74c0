package tracking

/**
 * The event-tracking instance that NetworkChangeReceiver (kind 1) watches connectivity for; when
 * the network comes back, TaskRunner kind 12 lets its dispatcher send what is queued.
 */
class BookmarkCoroutine
