package descriptors

/** A member's visibility. */
interface VisibilityRef
