package finder

import sources.ReflectedClass

// A class finder's hit.
class KotlinClassResult(val kotlinClass: ReflectedClass)
