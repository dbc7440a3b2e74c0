/*
 * Supplies supertypes for function class descriptors: the FUNCTION kind gets a non-suspend
 * function supertype, SUSPEND gets a suspend one, and every other kind gets none.
 */
package app.functions

import app.descriptors.ClassDescriptor
import app.types.AbstractTypeConstructor
import app.typeutils.TypeUtils
import app.util.concurrent.StorageManager

class FunctionTypeConstructor(storageManager: StorageManager, classDescriptor: ClassDescriptor) :
        AbstractTypeConstructor(storageManager, classDescriptor) {

    override fun getSupertypes(): List<IKotlinType> {
        // The cast throws if the constructor was built for a different descriptor type.
        val functionDescriptor = declarationDescriptor as FunctionClassDescriptor
        val functionType = functionDescriptor.functionKind
        return when {
            functionType == FileWatcher.FUNCTION -> listOf(TypeUtils.functionSupertype(functionDescriptor, false))
            functionType == FunctionKinds.SUSPEND ->  listOf(TypeUtils.functionSupertype(functionDescriptor, true))
            else -> emptyList()
        }
    }
}
