/*
 * Callbacks for one annotation's arguments; two of them return nested visitors, an ArgumentVisitor
 * or an ArrayArgumentVisitor, and either result may be null.
 */
package kotlinclass

import constants.ClassLiteral
import names.ClassIdentifier
import names.SimpleName

/** Visits the arguments of one annotation in a class file. */
interface ArgumentVisitor {
    fun getAnnotationLoader(annotationClassId: ClassIdentifier, source: SimpleName): ArgumentVisitor?

    fun visitMemberAnnotations(memberName: SimpleName): ArrayArgumentVisitor?

    fun visitEnd(name: SimpleName, compatqual: ClassLiteral)

    /**
     * The value is typed Any?, so implementations must accept null.
     */
    fun visitMetadataValue(name: SimpleName, value: Any?)

    fun visitInnerClass(outerName: SimpleName, outerClassId: ClassIdentifier, innerName: SimpleName)
}
