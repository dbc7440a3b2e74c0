package app.lazyjava

import app.context.SharedContext
import names.QualifiedName

/** The classes of one Java package. */
interface PackageScope {
    val context: SharedContext
    val packageFragment: Fragment

    interface Fragment {
        val fqName: QualifiedName
    }
}
