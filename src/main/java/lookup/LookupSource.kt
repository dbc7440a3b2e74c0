package lookup

/** Where a declaration lookup comes from. */
enum class LookupSource { FROM_JAVA_LOADER }
