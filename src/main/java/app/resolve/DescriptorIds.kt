package app.resolve

import app.descriptors.ClassDescriptor
import names.ClassIdentifier

object DescriptorIds {
    /** The descriptor's class id; null for a local class. */
    fun classIdOf(descriptor: ClassDescriptor): ClassIdentifier? = descriptor.classId
}
