package jvmbuiltins

import builtins.BuiltIns
import platform.ClassPartsSource
import platform.DeclarationRule

/** Built-ins of the JVM, with the customizer that adds platform members and filters declarations. */
open class PlatformBuiltIns : BuiltIns() {
    private val customizer = Customizer()

    fun customizer(): Customizer = customizer

    class Customizer : ClassPartsSource, DeclarationRule
}
