package app.lazyjava

import app.context.SharedContext
import app.descriptors.ClassDescriptor
import app.structure.ClassIds
import names.ClassIdentifier
import reflection.JavaClassRef

/** A Java class, in the package or class that contains it. */
class LazyClassDescriptor(
    val context: SharedContext,
    val containingDeclaration: Any,
    val jClass: JavaClassRef,
    val additionalSupertype: Any?
) : ClassDescriptor {
    override val classId: ClassIdentifier?
        get() = ClassIds.classIdOf(jClass.type).takeIf { !it.isLocal }
}
