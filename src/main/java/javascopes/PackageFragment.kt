package javascopes

import descriptors.ClassEntry
import names.SimpleName
import reflection.JavaClassRef

/** A Java package fragment; its scope finds the classes the package holds. */
interface PackageFragment {
    val scope: Scope

    interface Scope {
        val javaScope: JavaScope
    }

    interface JavaScope {
        fun findClassByJavaClass(name: SimpleName, klass: JavaClassRef): ClassEntry?
    }
}
