package synthetic

import descriptors.FunctionRef

/** A function the compiler made rather than the source declared. */
interface SyntheticFunction : FunctionRef
