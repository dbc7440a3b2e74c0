/*
 * Wraps a LazyValue, which runs the computation on first read and reuses its result.
 */
package app.deserialized

import app.annotations.AnnotationEntry
import app.storage.LazyValue
import app.storage.LockingStorageManager

/** Annotations computed on first use, once. */
class LazyAnnotations(storageManager: LockingStorageManager, computation: () -> Any?) {
    private val value = LazyValue(storageManager, computation)

    /**
     * Only the List type is checked here, so elements of another type fail later, where they are
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    val annotations: List<AnnotationEntry>
        get() = value.invoke() as List<AnnotationEntry>
}
