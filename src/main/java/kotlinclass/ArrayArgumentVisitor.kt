package kotlinclass

/** Visits the elements of an array argument of an annotation. */
interface ArrayArgumentVisitor
