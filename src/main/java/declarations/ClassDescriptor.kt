package declarations

import types.TypeRef

/** A class declaration; its default type is the class with its own type parameters as arguments. */
interface ClassDescriptor {
    fun getDefaultType(): TypeRef
}
