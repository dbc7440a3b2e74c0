package app.descriptors

/** A member (function or property) of a class. */
interface MemberDescriptor
