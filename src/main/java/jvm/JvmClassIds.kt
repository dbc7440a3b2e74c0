package jvm

import names.ClassIdentifier
import names.QualifiedName

object JvmClassIds {
    // The meta-annotation the compiler puts on an implicit container of a repeatable annotation.
    @JvmField
    val MARKER = ClassIdentifier(QualifiedName("kotlin.jvm.internal"), QualifiedName("RepeatableContainer"))
}
