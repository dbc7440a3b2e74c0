package app.descriptorimpl

import names.SimpleName

/** A declared property. */
interface PropertyDeclaration {
    fun getName(): SimpleName
}
