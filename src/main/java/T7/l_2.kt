package T7

import names.ClassIdentifier

// A class finder's request: the class wanted.
class l_2(@JvmField val a: ClassIdentifier)
