package J0

// A MixedDelegate role with no callbacks of its own.
interface d_2
