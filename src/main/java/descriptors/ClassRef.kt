package descriptors

import types.ClassifierRef
import types.TypeConstructorRef

/** A class declaration, walked through its type constructor's supertypes (BridgeHolder's neighbour role). */
interface ClassRef : ClassifierRef {
    fun getTypeConstructor(): TypeConstructorRef
}
