package app.core

/** An audio renderer event, delivered on the dispatcher's thread by running [deliver]. */
class AudioEventData(@JvmField val deliver: Runnable)
