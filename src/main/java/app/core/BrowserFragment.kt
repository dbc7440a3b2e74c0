package app.core

/** The audio renderer whose events [eventDispatcher] hands on. */
class BrowserFragment(@JvmField val eventDispatcher: EventDispatcher)
