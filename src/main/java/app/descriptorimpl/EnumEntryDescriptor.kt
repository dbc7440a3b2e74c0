/*
 * Builds the descriptor of one enum entry through the companion's create, which hands its
 * arguments unchanged to the private constructor. The entry's id is derived from its enum class on
 * each read and is not stored.
 */
package app.descriptorimpl

import app.deserialized.LazyAnnotations
import app.descriptors.ClassDescriptor
import app.descriptors.SourceElements
import app.resolve.DescriptorIds
import app.storage.LazyValue
import app.storage.LockingStorageManager
import names.ClassIdentifier
import names.SimpleName

/** The class of one enum entry, nested in its enum class under the entry's name. */
class EnumEntryDescriptor private constructor(
    val storageManager: LockingStorageManager,
    val enumClass: ClassDescriptor,
    val name: SimpleName,
    val enumMemberNames: LazyValue,
    val annotations: LazyAnnotations,
    val source: SourceElements
) : ClassDescriptor {
    /**
     * Recomputed on every read: null when the enum class has no id, otherwise the enum class's id
     * with the entry's name nested under it.
     */
    override val classId: ClassIdentifier?
        get() = DescriptorIds.classIdOf(enumClass)?.createNested(name)

    companion object {
        // The only way to make an instance, since the constructor is private.
        fun create(
            storageManager: LockingStorageManager,
            enumClass: ClassDescriptor,
            name: SimpleName,
            enumMemberNames: LazyValue,
            annotations: LazyAnnotations,
            source: SourceElements
        ): EnumEntryDescriptor = EnumEntryDescriptor(storageManager, enumClass, name, enumMemberNames, annotations, source)
    }
}
