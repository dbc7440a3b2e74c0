package events

// A holder that events are posted to; a SendTask delivers them to its EventHandler.
interface EventSink
