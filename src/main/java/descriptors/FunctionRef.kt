package descriptors

/** A function declaration. */
interface FunctionRef
