package app.synthetic

import app.context.SharedContext
import app.descriptors.ClassDescriptor
import names.SimpleName

/** Adds the classes a compiler plug-in generates into a class. */
interface SyntheticPartsProvider {
    /** Adds to result the nested classes named name that it generates in owner. */
    fun generateNestedClass(owner: ClassDescriptor, name: SimpleName, result: MutableList<Any?>, context: SharedContext)
}
