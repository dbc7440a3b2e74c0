package app.structure

import names.ClassIdentifier
import names.QualifiedName
import names.SimpleName

object ClassIds {
    /** The id of a loaded class: its package and its name within it; nested classes join their outer's. */
    fun classIdOf(klass: Class<*>): ClassIdentifier {
        val outer = klass.declaringClass
        if (outer != null) return classIdOf(outer).createNested(SimpleName(klass.simpleName))
        val packageName = klass.name.substringBeforeLast('.', "")
        return ClassIdentifier(
            QualifiedName(packageName),
            QualifiedName(klass.name.substringAfterLast('.')),
            klass.isLocalClass || klass.isAnonymousClass
        )
    }
}
