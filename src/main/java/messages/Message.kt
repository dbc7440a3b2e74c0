package messages

/** A message handed to a ResultHandler: its [what] and [payload]. */
class Message(val what: Int, val payload: Any?)
