/*
 * Wraps a class descriptor as a typed descriptor whose type is the class's default type. Equality
 * and hashing are delegated to the wrapped descriptor, so two wrappers of equal descriptors are
 * equal.
 */
package descriptors

import declarations.ClassDescriptor
import types.TypeRef

internal class ClassDescriptorType(
    private val descriptor: ClassDescriptor
) : TypedDescriptor {
    override fun getType(): TypeRef = descriptor.getDefaultType()

    override fun equals(other: Any?): Boolean {
        if (other is ClassDescriptorType) {
            return descriptor == other.descriptor
        }
        return false
    }

    override fun hashCode(): Int {
        return descriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${descriptor.getDefaultType()}}"
    }
}
