package annotations

/** The annotations on a declaration. */
interface AnnotationsRef
