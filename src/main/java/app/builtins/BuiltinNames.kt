package app.builtins

import names.SimpleName

/** Names of the built-in annotations' parameters. */
object BuiltinNames {
    // kotlin.annotation.Target(vararg allowedTargets: AnnotationTarget)
    @JvmField
    val TARGET = SimpleName("allowedTargets")
}
