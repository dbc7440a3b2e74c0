package descriptors

/** A member's visibility. */
enum class VisibilityRef { PUBLIC, PROTECTED, INTERNAL, PRIVATE, LOCAL }
