package app.context

/** Two values handed together to the lookups that need both. */
class SharedContext(val primary: Any?, val secondary: Any?)
