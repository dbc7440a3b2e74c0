package app.lazyjava

import names.SimpleName
import reflection.JavaClassRef

/** A class looked up by name in a package; knownClass when the caller already holds it. */
class FindClassRequest(val name: SimpleName, val knownClass: JavaClassRef?)
