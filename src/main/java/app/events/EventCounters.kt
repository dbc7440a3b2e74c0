package app.events

/** Counts events for [listener], which DispatchTask2 kind 1 tells on the listener's thread. */
class EventCounters(val listener: CompletionListener)
