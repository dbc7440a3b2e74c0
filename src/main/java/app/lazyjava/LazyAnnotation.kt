package app.lazyjava

import app.annotations.AnnotationEntry

/** An annotation read from Java; forceTypeUse when it is known to apply to the type. */
interface LazyAnnotation : AnnotationEntry {
    val forceTypeUse: Boolean
}
