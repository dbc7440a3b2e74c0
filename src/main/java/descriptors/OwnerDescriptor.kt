package descriptors

/** The declaration that holds a member. */
interface OwnerDescriptor
