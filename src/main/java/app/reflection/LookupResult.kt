package app.reflection

/** What a Kotlin class lookup gave: Found, NotFound or SyntheticClass. */
abstract class LookupResult
