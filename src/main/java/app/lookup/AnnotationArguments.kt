package app.lookup

import app.annotations.AnnotationEntry
import names.SimpleName

/** Reads annotation arguments. */
object AnnotationArguments {
    fun argument(annotation: AnnotationEntry, name: SimpleName): Any? = annotation.allValueArguments[name]

    /**
     * The names held by an argument: an enum constant or a string, or an array or list of them.
     * With qualified, enum constants are given as Class.NAME.
     */
    fun stringValues(value: Any, qualified: Boolean): List<String> = when (value) {
        is Enum<*> -> listOf(if (qualified) "${value.javaClass.simpleName}.${value.name}" else value.name)
        is String -> listOf(value)
        is Array<*> -> value.filterNotNull().flatMap { stringValues(it, qualified) }
        is Iterable<*> -> value.filterNotNull().flatMap { stringValues(it, qualified) }
        else -> emptyList()
    }
}
