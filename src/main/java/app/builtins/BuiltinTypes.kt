package app.builtins

import app.descriptors.ClassDescriptor
import names.QualifiedName

/** Recognises the built-in classes, those declared under the kotlin package. */
object BuiltinTypes {
    /** The class's name relative to its package when it is built in, else null. */
    fun builtinName(classifier: ClassDescriptor): QualifiedName? {
        val classId = classifier.classId ?: return null
        val packageName = classId.packageName.text
        return if (packageName == "kotlin" || packageName.startsWith("kotlin.")) classId.relativeName else null
    }
}
