package descriptors

import types.TypeRef

/** A declaration that has a type. */
interface TypedDescriptor {
    fun getType(): TypeRef
}
