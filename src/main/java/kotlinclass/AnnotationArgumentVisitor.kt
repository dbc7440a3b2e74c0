package kotlinclass

// Visits one annotation's arguments.
interface AnnotationArgumentVisitor
