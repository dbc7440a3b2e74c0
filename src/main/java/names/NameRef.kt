package names

/** A declaration's name. */
interface NameRef
