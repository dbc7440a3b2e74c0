package app.lookup

import names.ClassIdentifier
import reflection.JavaClassRef

/** A class finder query: the class's id, its outer class when known; defaults marks the omitted arguments. */
class ClassRequest(val classId: ClassIdentifier, val outerClass: JavaClassRef?, val defaults: Int)
