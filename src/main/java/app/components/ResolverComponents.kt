package app.components

import app.descriptors.ClassDescriptor
import app.descriptors.SourceElements
import app.lookup.ClassRequest
import app.storage.LockingStorageManager
import app.structure.JavaFieldModel
import app.synthetic.SyntheticPartsProvider
import finder.KotlinClassResult
import metadata.MetadataVersion
import names.ClassIdentifier
import reflection.JavaClassRef
import sources.ReflectedClass

/** What the Java class resolver works with: its finders, storage and deserializer. */
interface ResolverComponents {
    val classFinder: ClassFinder
    val syntheticParts: SyntheticPartsProvider
    val storageManager: LockingStorageManager
    val sourceFactory: SourceFactory

    val binaryClassFinder: BinaryClassFinder
    val descriptorResolver: DescriptorResolver

    /** Finds Kotlin classes by id through the class loader in target (TypedWrapper's class-finder role). */
    interface BinaryClassFinder {
        val target: Any?

        fun findKotlinClass(classId: ClassIdentifier, metadataVersion: MetadataVersion): KotlinClassResult?
    }

    interface ClassFinder {
        fun findClass(request: ClassRequest): JavaClassRef?
    }

    interface SourceFactory {
        fun sourceFor(field: JavaFieldModel): SourceElements
    }

    interface DescriptorResolver {
        fun requireComponents(): DeserializerComponents

        /** The class's serialized metadata, or null when it can't be read. */
        fun readClassData(binaryClass: ReflectedClass): Any?
    }

    interface DeserializerComponents {
        val settings: Any?
        val classDeserializer: ClassDeserializer
    }

    interface ClassDeserializer {
        fun deserialize(classId: ClassIdentifier, classData: Any): ClassDescriptor?
    }
}
