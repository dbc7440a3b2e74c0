package kotlinclass

import names.ClassIdentifier
import sources.SourceInfo

// Visits a class's annotations; a non-null result visits that annotation's arguments.
interface AnnotationVisitor {
    fun visitAnnotation(classId: ClassIdentifier, source: SourceInfo): AnnotationArgumentVisitor?
}
