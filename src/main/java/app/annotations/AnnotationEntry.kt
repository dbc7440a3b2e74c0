package app.annotations

import names.SimpleName

/** An annotation on a declaration, with its arguments by parameter name. */
interface AnnotationEntry {
    val allValueArguments: Map<SimpleName, Any?>
}
